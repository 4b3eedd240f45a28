/*
 * Read-only holder for an article's title, subtitle, read count, creation time, body and
 * thumbnail. It has getters only, with no setters and no constructor arguments.
 */
package com.brirono.carework.bean;

/**
 * 功能描述: 文章
 */
public class BannerBean {
    private String title;
    private String subTitle;
    private int readNum;
    /** 服务端可能返回 "null" */
    private String createTime;
    private String content;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
