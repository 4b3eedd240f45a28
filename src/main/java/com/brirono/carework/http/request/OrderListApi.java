/*
 * Order list request; size and current select the page, and searchKey is sent along with them.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 订单列表
 */

public class OrderListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/orderList";
    }
    public int size;
    public int current;
    public String searchKey;
}
