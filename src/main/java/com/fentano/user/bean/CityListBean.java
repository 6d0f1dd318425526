/*
 * Read-only entry of the city dictionary: code is the value that case rows carry in their city
 * field, and city is the name to show.
 */
package com.fentano.user.bean;

/**
 * 城市字典中的一个城市：城市编码 code、城市名 city 和拼音 pinyin（用于分组）。
 */
public class CityListBean {

    private String code;
    private String city;
    private String pinyin;

    public String getCode() {
        return code;
    }

    public String getCity() {
        return city;
    }

    public String getPinyin() {
        return pinyin;
    }
}
