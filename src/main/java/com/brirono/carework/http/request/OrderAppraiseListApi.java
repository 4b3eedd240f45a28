/*
 * Holds the quick appraisal list query: keywords, appraisal text, an int order id that defaults to
 * 0, and a boxed rating that may stay null.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 评价卡片列表
 */

public class OrderAppraiseListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "order/quickAppraiseList";
    }
    public String hotKey;
    public String searchKey;
    public String appraiseContent;
    public int orderId;
    public Float appraiseLevel;

}
