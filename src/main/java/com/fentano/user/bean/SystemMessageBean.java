/*
 * Holds one chat contact row as plain mutable strings: the two user ids, the contact's name and
 * avatar, the last message, a time and a type. Each field has a getter and a setter, so a row can
 * be filled column by column.
 */
package com.fentano.user.bean;

/**
 * 一个聊天联系人，UserDB 存入 find_lawyer_user_chat_member 表（subject 为对方名字，pic 为头像，
 * content 为最后一条消息，create_time 为时间）。
 */
public class SystemMessageBean {

    private String myuid;
    private String otherid;
    private String subject;
    private String pic;
    private String content;
    /**
     * Text, not a number, so any ordering by time compares the stored strings.
     */
    private String create_time;
    private String type;

    public String getMyuid() {
        return myuid;
    }

    public void setMyuid(String myuid) {
        this.myuid = myuid;
    }

    public String getOtherid() {
        return otherid;
    }

    public void setOtherid(String otherid) {
        this.otherid = otherid;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
