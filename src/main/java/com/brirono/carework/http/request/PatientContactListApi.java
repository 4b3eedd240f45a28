/*
 * Request with no parameters; InvoteEmployeeListActivity parses its data as a list of
 * PatientContactBean.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 联系人列表
 */

public class PatientContactListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "contact/contactList";
    }
}
