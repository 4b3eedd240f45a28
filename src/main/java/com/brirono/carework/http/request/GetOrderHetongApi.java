/*
 * Request for the contract of one order, identified by the int id field.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 获取订单合同
 */

public class GetOrderHetongApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/getOrderHetong";
    }
    public int id;
}
