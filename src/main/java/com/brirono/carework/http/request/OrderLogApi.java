/*
 * Request posted to order/orderLog with the order id and a time string held in careteTime.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 订单登记确认
 */

public class OrderLogApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/orderLog";
    }
    public int orderId;
    public String careteTime;
}
