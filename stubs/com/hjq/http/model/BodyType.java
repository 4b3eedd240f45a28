package com.hjq.http.model;

/** Stand-in for EasyHttp's BodyType (com.hjq.http): the body of a POST, a JSON object or a form. */
public enum BodyType {
    JSON, FORM
}
