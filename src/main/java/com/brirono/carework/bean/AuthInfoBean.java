package com.brirono.carework.bean;

/**
 * STATUS holds its codes as text, so compare it against strings such as "0", not ints.
 */
public class AuthInfoBean {
    /**
     * "id": 服务人员信息id
     */
    public int id;

    /**
     * STATUS	remark	是否提交审核，0提交未审核，1审核通过，左下角显示已通过，二审核未通过，显示审核未通过;9未审核，点击提交按钮提交审核资料
     */
    public String STATUS;
    /***
     * CODE	remark	英文字符串，code跟name 1对 1
     */
    public String CODE;
    /***
     * NAME	remark	 中文字符串，类别名称，例如：学历
     */
    public String NAME;

    public String urls;

    public String photo_ids;
}
