package com.hjq.http.config;

/** Stand-in for EasyHttp's IRequestApi (com.hjq.http): a request; its fields are the parameters. */
public interface IRequestApi {

    /** The path of the request, joined to the server's host and path. */
    String getApi();
}
