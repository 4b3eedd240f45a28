package com.brirono.carework.ui.activity;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.brirono.carework.R;
import com.brirono.carework.common.MyActivity;

/**
 * 功能描述: 登录
 */
public class LoginIndexActivity extends MyActivity {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    protected void initView() {
        title_bar.setTitle("登录");
    }

    @Override
    protected void initData() {
    }
}
