/*
 * Sends an order id, a date string and a task id to the path that getApi returns.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 确认订单当日全部任务
 */

public class OrderDetailTasConfirmAllApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/orderDetailDayTaskConfirmAll";
    }
    public String orderDate;
    public int orderId;
    public int idTask;

}
