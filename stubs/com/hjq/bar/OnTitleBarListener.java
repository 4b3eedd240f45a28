package com.hjq.bar;

import android.view.View;

/** Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar): clicks on the three parts of a TitleBar. */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
