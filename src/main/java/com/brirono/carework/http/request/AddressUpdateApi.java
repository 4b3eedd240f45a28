/*
 * Request for the address/updateAddress path. EasyHttp sends its public fields as parameters, and
 * those six fields have the same names as AddressBean's fields.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 修改地址
 */

public class AddressUpdateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "address/updateAddress";
    }
    public String province;
    public String city;
    public String district;
    public String address;
    public String name;
    public String phone;
}
