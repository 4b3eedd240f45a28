package com.brirono.carework.bean;

import java.util.ArrayList;

/**
 * 功能描述: 订单合同
 */
public class OrderContractBean {
    /** 是否已上传合同 */
    public boolean exist;
    /** 合同图片地址 */
    public ArrayList<String> resultList;
}
