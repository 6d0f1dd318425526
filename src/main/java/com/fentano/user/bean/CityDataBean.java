package com.fentano.user.bean;

import java.util.List;

/**
 * 城市字典（getCityList），由 WelcomeActivity 以 "CityCode" 缓存。
 */
public class CityDataBean {

    private List<CityListBean> all;

    public List<CityListBean> getAll() {
        return all;
    }
}
