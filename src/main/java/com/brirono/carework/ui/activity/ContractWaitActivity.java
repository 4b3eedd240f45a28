/*
 * Title-only screen that passes its title to PlainActivity.
 */
package com.brirono.carework.ui.activity;

/**
 * 功能描述: 合同进度
 */
public class ContractWaitActivity extends PlainActivity {

    public ContractWaitActivity() {
        super("合同进度");
    }
}
