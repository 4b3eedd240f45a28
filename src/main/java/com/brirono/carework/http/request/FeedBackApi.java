/*
 * Feedback request carrying text, a phone number, a type and picture ids. type is a boxed Integer,
 * so it can be left null instead of defaulting to 0.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 意见反馈
 */

public class FeedBackApi implements IRequestApi {
    @Override
    public String getApi() {
        return "feedback/addFeedback";
    }
    public String content;
    public String phone;
    public Integer type;
    /**
     * 图片 id，用逗号分隔
     */
    public String uploadIdList;
}
