package com.brirono.umeng;

/**
 * Share targets; stands in for the Umeng share SDK's bridge. No share SDK: each platform is only
 * its Chinese name and the package of its app, which receives the share through Android's share
 * intent.
 */
public enum Platform {

    WECHAT("微信", "com.tencent.mm"),
    CIRCLE("朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    SINA("新浪微博", "com.sina.weibo");

    public final String label;
    public final String packageName;

    Platform(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }
}
