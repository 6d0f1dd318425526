/*
 * Holds the upload token and image domain returned by the server, read-only after parsing.
 */
package com.fentano.user.bean;

/**
 * 七牛上传凭证（getQiNiuToken）：token 和图片域名 domain。
 */
public class QiNiuTokenBean {

    private String token;
    private String domain;

    public String getToken() {
        return token;
    }

    public String getDomain() {
        return domain;
    }
}
