/*
 * Package-private base, so only activities in this package can extend it. Each subclass passes its
 * title to the constructor, and initView puts that title on the title_bar view of activity_plain.
 */
package com.brirono.carework.ui.activity;

import com.hjq.bar.TitleBar;
import com.brirono.carework.R;
import com.brirono.carework.common.MyActivity;

/**
 * 功能描述: 只有标题栏的界面，标题由子类给出
 */
abstract class PlainActivity extends MyActivity {

    private final String mTitle;

    PlainActivity(String title) {
        mTitle = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        ((TitleBar) findViewById(R.id.title_bar)).setTitle(mTitle);
    }

    @Override
    protected void initData() {
    }
}
