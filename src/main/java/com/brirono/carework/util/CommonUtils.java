/*
 * Treats null, "" and the text "null" in any letter case alike as an empty value.
 */
package com.brirono.carework.util;

import android.text.TextUtils;

/**
 * 功能描述: 通用工具类
 */
public final class CommonUtils {

    /**
     * null、空串和任意大小写的 "null" 都视为空
     */
    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value);
    }
}
