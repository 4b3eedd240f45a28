/*
 * Request for article/articleDetail. setId returns this, so the id can be set inline where the
 * request is passed to EasyHttp.
 */
package com.brirono.carework.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 文章详情
 */

public class ArticleDetailApi implements IRequestApi {
    @Override
    public String getApi() {
        return "article/articleDetail";
    }
    private String id;

    public ArticleDetailApi setId(String id) {
        this.id = id;
        return this;
    }
}
