/*
 * Opens the PictureSelector gallery from an activity with a maximum count, so the chosen pictures
 * return to that activity under request code 188.
 */
package com.brirono.carework.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * 功能描述: 图片选择器配置，结果在 onActivityResult 的 188 中返回
 */
public final class PictureSelectorConfig {

    /**
     * 多选图片，最多 maxTotal 张，选择的图片会被压缩
     */
    public static void initMultiConfig(Activity activity, int maxTotal) {
        PictureSelector.create(activity)
                .openGallery(maxTotal)
                .forResult(188);
    }
}
