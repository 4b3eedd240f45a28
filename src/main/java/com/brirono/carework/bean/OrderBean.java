/*
 * Order data whose orderStatus code drives both the label and the visibility of order actions.
 * Each show* predicate tests the code against a fixed set of values, and getOrderStatusDesc hands
 * the code to OrderStatus.
 */
package com.brirono.carework.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 功能描述: 订单
 */
public class OrderBean {
    private int id;
    private String orderNo;
    private Date createTime;
    private BigDecimal signPrice;
    private int orderStatus;
    private int appraiseCount;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public BigDecimal getSignPrice() {
        return signPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Only setter; the predicates below read the new value at once, with no caching.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getAppraiseCount() {
        return appraiseCount;
    }

    /**
     * 当前状态的名称
     */
    public String getOrderStatusDesc() {
        return OrderStatus.getOrderStats(orderStatus);
    }

    /**
     * 签约、支付之前可以取消
     */
    public boolean showCancle() {
        // Example: status 3 is not in the set, so this returns false, while status 16 returns
        // true.
        return orderStatus == 0 || orderStatus == 1 || orderStatus == 2 || orderStatus == 4
                || orderStatus == 16 || orderStatus == 18;
    }

    /**
     * 合同签署中显示订单进度
     */
    public boolean showProcess() {
        // Overlaps with showHetong on 5 and 6 and with showCancle on 4, so more than one action
        // can be true for the same status.
        return orderStatus == 4 || orderStatus == 5 || orderStatus == 6;
    }

    /**
     * 已有合同时可以查看合同
     */
    public boolean showHetong() {
        return orderStatus == 5 || orderStatus == 6 || orderStatus == 7 || orderStatus == 10
                || orderStatus == 11 || orderStatus == 12;
    }

    /**
     * 服务开始或结束后可以评价
     */
    public boolean showAppraise() {
        // Both codes also satisfy showHetong, so any order that can be appraised can also show its
        // contract.
        return orderStatus == 11 || orderStatus == 12;
    }
}
