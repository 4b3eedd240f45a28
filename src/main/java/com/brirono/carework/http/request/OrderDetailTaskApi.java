/*
 * Request for one order's tasks on one day, keyed by orderId and a date string in the format noted
 * on the field.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 订单当日任务
 */

public class OrderDetailTaskApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/orderDetailDayTask";
    }
    public int orderId;
    /**
     * yyyy-MM-dd
     */
    public String date;
}
