/*
 * Reads string values from the app's private preferences file named NAME, through the application
 * instance, with "" for any missing key.
 */
package com.brirono.carework.util;

import android.content.Context;

import com.brirono.carework.common.MyApplication;

/**
 * 功能描述: SharedPreferences 工具类
 */
public final class SpUtil {

    public static final String NAME = "carework";

    /**
     * 读取保存的值，没有时返回 ""
     */
    public static String getString(String key) {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
