package com.fentano.user.bean;

import java.io.Serializable;

/**
 * 律师擅长领域字典（getLawyerField）中的一项：领域值 value（即问题、案例的 cid）和名称 typename。
 * 由 WelcomeActivity 以 "Field" 缓存；作为 ArrayList 放进 Intent，所以可序列化。
 */
public class FieldBean implements Serializable {

    private String value;
    private String typename;

    public String getValue() {
        return value;
    }

    public String getTypename() {
        return typename;
    }
}
