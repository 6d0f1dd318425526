/*
 * Holds one user as parsed. It is read-only except for token and tel_service, the only two fields
 * with setters, so those two can be updated on a stored copy without rebuilding it.
 */
package com.fentano.user.bean;

/**
 * 登录/注册/授权登录/绑定手机号以及获取用户信息返回的用户，UserInfoUtil 以 Gson 保存。
 * user_type "2" 为律师，status "1" 为已认证，tel_service 为 0/1 的电话服务开关，
 * sex "0" 保密、"1" 男、"2" 女，city 为城市编码。
 */
public class RegisterBean {

    private String avatar;
    private String true_name;
    private String signature;
    private String user_type;
    /**
     * Compared as text: status "1" and user_type "2" are strings, not ints.
     */
    private String status;
    /**
     * A primitive int, so an absent value reads as 0, the same as an explicit 0.
     */
    private int tel_service;
    private String token;
    private String sex;
    private String mobile;
    private String industry;
    private String company;
    private String profession;
    private String city;

    public String getAvatar() {
        return avatar;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getSignature() {
        return signature;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getStatus() {
        return status;
    }

    public int getTel_service() {
        return tel_service;
    }

    public void setTel_service(int tel_service) {
        this.tel_service = tel_service;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIndustry() {
        return industry;
    }

    public String getCompany() {
        return company;
    }

    public String getProfession() {
        return profession;
    }

    public String getCity() {
        return city;
    }
}
