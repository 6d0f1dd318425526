/*
 * Reads the activity switch and its page address, both as raw strings with no setters.
 */
package com.fentano.user.bean;

/**
 * 活动开关（openActivity）：open 为 "1" 表示活动开启，url 为活动页地址。
 */
public class OpenActivityBean {

    private String open;
    private String url;

    public String getOpen() {
        return open;
    }

    public String getUrl() {
        return url;
    }
}
