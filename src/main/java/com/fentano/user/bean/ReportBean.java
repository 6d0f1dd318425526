/*
 * Describes one report reason together with a local selection mark.
 */
package com.fentano.user.bean;

/**
 * 一个举报原因（getReport）：名称和值。ischoose 为界面上的选中标记（1 为选中）。
 */
public class ReportBean {

    private String name;
    private String value;
    /**
     * Starts at 0, so every parsed reason arrives unselected unless the response sends ischoose.
     */
    private int ischoose;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getIschoose() {
        return ischoose;
    }

    public void setIschoose(int ischoose) {
        this.ischoose = ischoose;
    }
}
