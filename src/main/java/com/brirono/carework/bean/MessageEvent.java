/*
 * EventBus message whose only data is the int in what; TaskDetailAdapter builds it from one of the
 * three constants declared here.
 */
package com.brirono.carework.bean;

/**
 * 功能描述: EventBus 消息
 */
public class MessageEvent {
    /** 订单当日任务已确认 */
    public static final int order_detail_confirm = 1;
    /** 订单有变化 */
    public static final int order_detail = 2;
    /** 订单状态有变化 */
    public static final int order_zks = 3;

    public int what;

    public MessageEvent(int what) {
        this.what = what;
    }
}
