/*
 * Shows a URL in a full-screen browser view under a title bar. The start overloads put the URL and
 * an optional title into the intent, and initData attaches the view's clients, picks a title and
 * loads the URL. The back key first walks back through the page history. Lifecycle callbacks are
 * passed on to the browser view so it can pause, resume and release itself with the activity.
 */
package com.brirono.carework.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.brirono.carework.R;
import com.brirono.carework.aop.CheckNet;
import com.brirono.carework.aop.DebugLog;
import com.brirono.carework.aop.SingleClick;
import com.brirono.carework.common.MyActivity;
import com.brirono.carework.widget.BrowserView;

/**
 * 功能描述: 公用webview
 */

public final class BrowserActivity extends MyActivity {

    @BindView(R.id.wv_browser_view)
    BrowserView mBrowserView;
    @BindView(R.id.brwoser_title)
    TitleBar brwoser_title;

    @DebugLog
    @CheckNet
    public static void start(Context context, String url) {
        // A null or empty URL returns without launching, so the activity is only opened through
        // start with something to load.
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title) {
        if (url == null || "".equals(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        // A null title is still stored; initData then falls back to the default title.
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Both clients add nothing of their own, so the browser view's base client behaviour
        // applies.
        mBrowserView.setBrowserViewClient(new MyBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new MyBrowserChromeClient(mBrowserView));
        // The title is read through getString under the same "title" key that start writes; an
        // empty or absent value shows the default label instead.
        if (TextUtils.isEmpty(getString("title"))) {
            brwoser_title.setTitle("示例平台");
        } else {
            brwoser_title.setTitle(getString("title"));
        }
        final String url = getString("url");
        mBrowserView.loadUrl(url);
    }


    @Override
    public void onLeftClick(View v) {
        finish();
    }

    private class MyBrowserViewClient extends BrowserView.BrowserViewClient {

    }

    private class MyBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private MyBrowserChromeClient(BrowserView view) {
            super(view);
        }

    }

    @SingleClick
    @CheckNet
    private void reload() {
        mBrowserView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, Back goes to the previous page and the key is consumed. On the first page
        // it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // The browser view is resumed before the activity's own resume and paused before its
        // pause, so page work follows the screen's visibility.
        mBrowserView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mBrowserView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The browser view is destroyed before super.onDestroy so it releases its resources while
        // the activity is still being torn down.
        mBrowserView.onDestroy();
        super.onDestroy();
    }
}
