/*
 * Mutable record of one home-screen column as saved locally: every field has a setter, so a screen
 * can build or update entries before they are stored.
 */
package com.fentano.user.bean;

/**
 * 本地保存的一个首页栏目（UserInfoUtil.putColumn/getColumn）。lev "1" 为一级标题行，"2" 为子栏目；
 * is_choose 为 1 表示已选；num 为在列表中的位置。
 */
public class ColumnBean {

    /**
     * id and typename are the column's key and label.
     */
    private String id;
    private String typename;
    private String parent_id;
    private String is_default;
    /**
     * num and is_choose are ints, unlike the string fields, so when unset they default to 0:
     * position 0, and not chosen, because chosen is 1.
     */
    private int num;
    private String lev;
    private int is_choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getLev() {
        return lev;
    }

    public void setLev(String lev) {
        this.lev = lev;
    }

    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }
}
