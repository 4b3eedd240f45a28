/*
 * Title-only screen that passes its title to PlainActivity.
 */
package com.brirono.carework.ui.activity;

/**
 * 功能描述: 修改联系人
 */
public class InvoteEmployeeUpdateActivity extends PlainActivity {

    public InvoteEmployeeUpdateActivity() {
        super("修改联系人");
    }
}
