/*
 * Wraps the X5 WebView with client setters typed to its own client subclasses and a teardown
 * method for when the hosting screen is destroyed.
 */
package com.brirono.carework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 功能描述: 基于腾讯 X5 内核的浏览器控件
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        super(context);
    }

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * 销毁 WebView，在 Activity 销毁时调用
     */
    public void onDestroy() {
        // Stops loading, takes the view out of its parent, drops child views, and only then
        // destroys it, so destroy runs on a view no longer in the layout.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * 页面加载客户端
     */
    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * 页面进度客户端
     */
    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * Protected, so subclasses reach the browser view they were built for.
         */
        protected final BrowserView mWebView;

        public BrowserChromeClient(BrowserView view) {
            mWebView = view;
        }
    }
}
