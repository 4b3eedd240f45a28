/*
 * Title-only screen that passes its title to PlainActivity.
 */
package com.brirono.carework.ui.activity;

/**
 * 功能描述: 订单评价
 */
public class OrderAppraiseActivity extends PlainActivity {

    public OrderAppraiseActivity() {
        super("订单评价");
    }
}
