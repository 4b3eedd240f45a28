/*
 * Formats and parses dates with a pattern, turning a null date into "" and a null or unparsable
 * text into null.
 */
package com.brirono.carework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能描述: 日期工具类
 */
public final class DateUtils {

    /**
     * 按格式输出日期，日期为空时返回 ""
     */
    public static String dateFormat(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, so no formatter is shared; a malformed pattern still throws.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 按格式解析日期，无法解析时返回 null
     */
    public static Date dateParse(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
