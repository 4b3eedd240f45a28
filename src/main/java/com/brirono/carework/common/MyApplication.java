/*
 * Application entry that runs before any activity. It stores itself in a static field so
 * getInstance returns it, and getInstance returns null until this onCreate has run. It then sets
 * up ToastUtils and the global EasyHttp config, with a plain OkHttpClient and ReleaseServer as the
 * server.
 */
package com.brirono.carework.common;

import android.app.Application;

import com.brirono.carework.http.server.ReleaseServer;
import com.hjq.http.EasyConfig;
import com.hjq.toast.ToastUtils;

import okhttp3.OkHttpClient;

/**
 * 功能描述: 项目中的 Application，初始化各个框架
 */
public final class MyApplication extends Application {

    private static MyApplication sInstance;

    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // 吐司工具类
        ToastUtils.init(this);
        // 网络请求框架
        EasyConfig.with(new OkHttpClient.Builder().build())
                .setServer(new ReleaseServer())
                .into();
    }
}
