/*
 * Shows the about screen from activity_about. Once views are bound, initView writes a fixed
 * version label into tv_version; initData does nothing.
 */
package com.brirono.carework.ui.activity;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.brirono.carework.R;
import com.brirono.carework.common.MyActivity;

/**
 * 功能描述: 关于
 */

public final class AboutActivity extends MyActivity {

    @BindView(R.id.tv_version)
    AppCompatTextView tv_version;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        tv_version.setText("v1.1.65");
    }

    @Override
    protected void initData() {

    }
}
