/*
 * Title-only screen that passes its title to PlainActivity.
 */
package com.brirono.carework.ui.activity;

/**
 * 功能描述: 呼叫详情
 */
public class ServiceCallDetailActivity extends PlainActivity {

    public ServiceCallDetailActivity() {
        super("呼叫详情");
    }
}
