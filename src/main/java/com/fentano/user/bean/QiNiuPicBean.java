package com.fentano.user.bean;

/**
 * 七牛上传图片后返回的结果（getQiNiuImgUrl）：上传所用 key 对应的图片地址 url。
 */
public class QiNiuPicBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
