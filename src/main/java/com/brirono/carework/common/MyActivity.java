/*
 * Project activity base that hooks into BaseActivity's setup order. initLayout, which runs right
 * after the layout is set, binds ButterKnife fields and attaches this activity to the first
 * TitleBar found in the view tree. It also acts as a default HTTP listener that toasts failures.
 * It owns one progress dialog that is created lazily, cannot be cancelled, is shared by showDialog
 * and hideDialog, and is closed in onDestroy.
 */
package com.brirono.carework.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brirono.base.BaseActivity;
import com.brirono.base.BaseDialog;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;

/**
 * 功能描述: 项目中的 Activity 基类，绑定控件、监听标题栏、显示等待框
 */
public abstract class MyActivity extends BaseActivity implements OnTitleBarListener, OnHttpListener<Object> {

    /** 等待框 */
    private BaseDialog mDialog;

    @Override
    protected void initLayout() {
        // This must run before initView because subclasses use their @BindView fields there;
        // BaseActivity calls initLayout at exactly that point.
        ButterKnife.bind(this);
        // The search starts at the content frame, so only this activity's own layout is searched.
        TitleBar titleBar = findTitleBar(findViewById(android.R.id.content));
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
    }

    /**
     * 在布局中查找标题栏，没有时返回 null
     */
    private TitleBar findTitleBar(View view) {
        // Depth-first search with children in index order; the first TitleBar reached is returned
        // even if the layout holds more than one.
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar titleBar = findTitleBar(group.getChildAt(i));
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    @Override
    public void onLeftClick(View v) {
        // Default back-arrow behaviour; PlusImageActivity overrides it so a result is set before
        // finishing.
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void showDialog() {
        // The dialog is created once and then reused, so repeated showDialog calls never stack
        // dialogs.
        if (mDialog == null) {
            mDialog = new BaseDialog(this);
            mDialog.setContentView(new ProgressBar(this));
            mDialog.setCancelable(false);
        }
        // Showing is skipped on a finishing activity, whose window may already be going away, and
        // also when the dialog is already visible.
        if (!mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    public void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window.
        hideDialog();
        super.onDestroy();
    }
}
