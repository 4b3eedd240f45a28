package com.hjq.http.config;

import com.hjq.http.model.BodyType;

/** Stand-in for EasyHttp's IRequestServer (com.hjq.http): where requests go and how POST bodies are sent. */
public interface IRequestServer {

    String getHost();

    String getPath();

    BodyType getType();
}
