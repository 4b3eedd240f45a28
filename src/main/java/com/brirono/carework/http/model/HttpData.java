/*
 * Generic response envelope. Callers check isSuccess, which is true only for code 200, and then
 * read data; otherwise they show msg, as InvoteEmployeeListActivity does.
 */
package com.brirono.carework.http.model;

/**
 * 功能描述: 统一接口数据结构
 */
public class HttpData<T> {
    /** 返回码，200 表示成功 */
    private int code;
    /** 提示语 */
    private String msg;
    /** 数据 */
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
