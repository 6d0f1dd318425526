/*
 * Mirrors a stored user row as plain mutable strings, each field with a getter and a setter, so a
 * row can be copied in column by column and any value, the token included, can be replaced in
 * place.
 */
package com.fentano.user.bean;

/**
 * 本地数据库 fentano_fentano_user 表中的用户（UserDB）。
 */
public class User {

    /**
     * user_id, email, province and section exist here but not in RegisterBean, so copying from a
     * RegisterBean leaves them unset. RegisterBean's signature, tel_service, industry, company and
     * profession have no field here and are lost if only this type is kept.
     */
    private String user_id;
    /**
     * user_type, sex and status are strings, so codes such as "2" must be compared as text.
     */
    private String user_type;
    private String true_name;
    private String avatar;
    private String email;
    private String mobile;
    private String sex;
    private String status;
    private String province;
    private String city;
    private String section;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
