/*
 * Message object posted on the event bus. Only messgae is set by the constructor, and id, typename
 * and delete have no setters, so an object built with it holds null, null and 0 for them.
 */
package com.fentano.user.bean;

/**
 * EventBus 消息。messgae 为消息名（"Is_reported"、"updata"、"home_tab_add"、"home_tab_delete"、
 * "home_tab_goto"），id/typename 为要加的栏目，delete 为栏目位置。
 */
public class Event_msg {

    private String messgae;
    private String id;
    private String typename;
    private int delete;

    public Event_msg(String messgae) {
        this.messgae = messgae;
    }

    public String getMessgae() {
        return messgae;
    }

    public String getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }

    public int getDelete() {
        return delete;
    }
}
