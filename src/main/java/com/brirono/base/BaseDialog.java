/*
 * Thin AppCompatDialog subclass with only a context constructor; MyActivity builds its waiting
 * dialog from it.
 */
package com.brirono.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 功能描述: Dialog 基类，各个弹窗的 Builder 都创建它
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
