/*
 * Request that deletes one contact by id; InvoteEmployeeListActivity.del expects Boolean data
 * back.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 删除联系人
 */

public class PatientContactDeleteApi implements IRequestApi {
    @Override
    public String getApi() {
        return "contact/deleteContact";
    }
    public int id;
}
