/*
 * Title-only screen that passes its title to PlainActivity.
 */
package com.brirono.carework.ui.activity;

/**
 * 功能描述: 登录
 */
public class LoginIndexActivity extends PlainActivity {

    public LoginIndexActivity() {
        super("登录");
    }
}
