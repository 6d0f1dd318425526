/*
 * Carries one chat message: the ids of both users, a message id, a numeric time and sender and
 * receiver ids, type markers in both string and int form, text content, and for files a name, size
 * and url, plus an avatar. Every field except myuid has a setter, so an instance can be filled
 * step by step before it is stored.
 */
package com.fentano.user.bean;

/**
 * 一条聊天消息，UserDB 存入 find_lawyer_user_chat 表。
 */
public class MessageBean {

    private String otheruid;
    /**
     * No setter exists, so an instance built with new keeps myuid null unless reflection fills it.
     */
    private String myuid;
    private String msgid;
    /**
     * The int fields timestamp, to, from, filesize and msgType read as 0 when never set, so 0
     * cannot be told apart from a missing value.
     */
    private int timestamp;
    private int to;
    private int from;
    private String mtype;
    private String content;
    private int filesize;
    private String filename;
    private String url;
    private int msgType;
    private String userAvatar;

    public String getOtheruid() {
        return otheruid;
    }

    public void setOtheruid(String otheruid) {
        this.otheruid = otheruid;
    }

    public String getMyuid() {
        return myuid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }
}
