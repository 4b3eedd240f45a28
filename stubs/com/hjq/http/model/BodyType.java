package com.hjq.http.model;

/** Stand-in for EasyHttp's BodyType (com.hjq.http): the body of a POST, a JSON object. */
public enum BodyType {
    JSON
}
