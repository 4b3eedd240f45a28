/*
 * Holder for the full path of an uploaded picture, exposed through one getter.
 */
package com.brirono.carework.bean;

/**
 * 功能描述: 上传图片的地址
 */
public class TUploadpathQueryVo {
    private String pathFull;

    public String getPathFull() {
        return pathFull;
    }
}
