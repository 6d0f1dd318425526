package com.fentano.user.bean;

/**
 * getH5_URL 返回的 H5 页面地址。
 */
public class H5_URL {

    private String url;

    public String getUrl() {
        return url;
    }
}
