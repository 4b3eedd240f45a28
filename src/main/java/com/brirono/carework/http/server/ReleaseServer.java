/*
 * Gives the HTTP client its server settings: JSON bodies, a host and the root path. Because host
 * is a public static non-final field, other code can replace it, and getHost then returns the new
 * value.
 */
package com.brirono.carework.http.server;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 功能描述: 正式环境服务器配置
 */

public class ReleaseServer implements IRequestServer {
    public static String host = "https://api.service.example/api";
    @Override
    public BodyType getType() { return BodyType.JSON; }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getPath() {
        return "/";
    }
}
