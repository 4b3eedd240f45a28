/*
 * One page of orders, reduced to its records list.
 */
package com.brirono.carework.bean;

import java.util.List;

/**
 * 功能描述: 订单列表的一页
 */
public class OrderResultBean {
    public List<OrderBean> records;
}
