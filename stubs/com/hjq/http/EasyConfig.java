package com.hjq.http;

import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/** Stand-in for EasyHttp's EasyConfig (com.hjq.http): the OkHttp client and the server every request uses. */
public final class EasyConfig {

    private static EasyConfig sInstance;

    private final OkHttpClient mClient;
    private IRequestServer mServer;

    private EasyConfig(OkHttpClient client) {
        mClient = client != null ? client : new OkHttpClient();
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    /** Makes this the configuration of all later requests. */
    public void into() {
        sInstance = this;
    }

    public static EasyConfig getInstance() {
        return sInstance;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }
}
