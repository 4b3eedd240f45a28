/*
 * Request for employee/employeeDetail. setId returns this, so the id can be set inline where the
 * request is passed to EasyHttp.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 护工详情
 */

public class EmployeeDetailApi implements IRequestApi {
    @Override
    public String getApi() {
        return "employee/employeeDetail";
    }
    private String id;

    public EmployeeDetailApi setId(String id) {
        this.id = id;
        return this;
    }
}
