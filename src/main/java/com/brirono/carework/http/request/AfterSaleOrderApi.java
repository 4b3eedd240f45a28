/*
 * Carries an order id with a service title, text and picture id to the path that getApi returns.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 售后订单
 */

public class AfterSaleOrderApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/afterSaleOrder";
    }
    public int id;
    public String orderServiceTitle;
    public String orderServiceContent;
    public String orderServicePicId;
}
