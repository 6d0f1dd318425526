/*
 * Read-only detail of one commission: getters only, every value a string, with the accepting
 * lawyer's details and the phone numbers of both sides in one object.
 */
package com.fentano.user.bean;

/**
 * 委托详情（getEntrustDetail）：订单号 order_no、描述 content、时间 ctime、状态 status（"0" 待接受、
 * "1" 服务中、"2" 已关闭）、我在这单里的身份 tag（"publish" 发布方、"accept" 接受方），
 * 接单律师的头像、姓名、律所、手机（lawyer_*），委托人手机 user_mobile。
 */
public class EntrustDetailBean {

    private String order_no;
    private String content;
    private String ctime;
    /**
     * Uses the same "0"/"1"/"2" text codes as the rows of EntrustAllBean.
     */
    private String status;
    /**
     * Compared as text against "publish" and "accept".
     */
    private String tag;
    private String lawyer_avatar;
    private String lawyer_name;
    private String lawyer_firm;
    private String lawyer_mobile;
    /**
     * The commissioning user's number, kept separate from lawyer_mobile.
     */
    private String user_mobile;

    public String getOrder_no() {
        return order_no;
    }

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getLawyer_avatar() {
        return lawyer_avatar;
    }

    public String getLawyer_name() {
        return lawyer_name;
    }

    public String getLawyer_firm() {
        return lawyer_firm;
    }

    public String getLawyer_mobile() {
        return lawyer_mobile;
    }

    public String getUser_mobile() {
        return user_mobile;
    }
}
