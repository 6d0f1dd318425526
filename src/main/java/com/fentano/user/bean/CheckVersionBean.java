/*
 * Read-only result of a version check: all three values are strings with getters only, so any
 * version comparison has to work on text or parse it first.
 */
package com.fentano.user.bean;

/**
 * 版本检查（checkVersion）的结果：最新版本号、更新说明和安装包地址。
 */
public class CheckVersionBean {

    private String version;
    private String desc;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
