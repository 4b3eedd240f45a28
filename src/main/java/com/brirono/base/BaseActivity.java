/*
 * Abstract activity base that fixes the setup order in onCreate: the layout from getLayoutId is
 * set first, then initLayout, initView and initData run in that order. Subclasses can therefore
 * rely on the views existing before they bind or load anything. It is also the click listener for
 * every id registered through setOnClickListener.
 */
package com.brirono.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 功能描述: Activity 基类，先设置布局，再初始化控件和数据
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initLayout();
        initView();
        initData();
    }

    /**
     * 布局设置之后、initView 之前调用，子类在这里绑定控件
     */
    protected void initLayout() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 把当前 Activity 设为这些控件的点击监听
     */
    public void setOnClickListener(int... ids) {
        for (int id : ids) {
            // findViewById returns null for an id that is not in the current layout, so every id
            // passed here must exist in it or this call throws.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * 获取启动 Intent 中的字符串参数
     */
    public String getString(String name) {
        // Returns null when the starting intent has no string extra under that name.
        return getIntent().getStringExtra(name);
    }
}
