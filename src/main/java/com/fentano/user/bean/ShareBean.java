/*
 * Bundles the content to share into one object fixed at construction, except for is_reported,
 * which can still be changed.
 */
package com.fentano.user.bean;

import java.io.Serializable;

/**
 * 分享内容，放进 Intent 交给 ShareListActivity：图片、标题、描述、链接，
 * is_reported 为 "1" 时分享面板显示举报入口。
 */
public class ShareBean implements Serializable {

    /**
     * Serializable lets the object travel in an Intent extra; every field is a String, which is
     * itself serializable.
     */
    private String avatar;
    private String name;
    private String describe;
    private String shareUrl;
    private String is_reported;

    /**
     * All five values must be known at creation, because the first four have no setters.
     */
    public ShareBean(String avatar, String name, String describe, String shareUrl, String is_reported) {
        this.avatar = avatar;
        this.name = name;
        this.describe = describe;
        this.shareUrl = shareUrl;
        this.is_reported = is_reported;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getIs_reported() {
        return is_reported;
    }

    public void setIs_reported(String is_reported) {
        this.is_reported = is_reported;
    }
}
