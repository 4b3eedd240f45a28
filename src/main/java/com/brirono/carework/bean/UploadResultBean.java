package com.brirono.carework.bean;

/**
 * 功能描述: 图片上传结果
 */
public class UploadResultBean {
    /** 图片 id */
    public int id;
}
