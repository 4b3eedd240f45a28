/*
 * Mutable record of one task on an order's day; TaskDetailAdapter reads its public fields for the
 * row text and for the confirm request.
 */
package com.brirono.carework.bean;

/**
 * 功能描述: 订单当日任务记录
 */
public class MissionRecordBean {
    public int id;
    public int orderId;
    public int missionId;
    /** 0 基础套餐，其他为附加套餐 */
    public int missionType;
    public int type;
    public String name;
    public String missionDesc;
    public String content;
}
