/*
 * Picture upload request for upload/uploadImage. setImage stores the File to send and returns
 * this, so it can be chained where the request is built.
 */
package com.brirono.carework.http.request;

import java.io.File;

import com.hjq.http.config.IRequestApi;

/**
 * 功能描述: 上传图片
 */

public class UpdateImageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "upload/uploadImage";
    }
    /**
     * 以表单形式上传
     */
    private File image;

    public UpdateImageApi setImage(File image) {
        this.image = image;
        return this;
    }
}
