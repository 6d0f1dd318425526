package com.fentano.user.activity.common.pickcity;

/**
 * 用于定位的状态类型常量
 */

public class LocateState {
    // 定位中
    public static final int LOCATING = 111;
    // 定位失败
    public static final int FAILED = 666;
    // 定位成功
    public static final int SUCCESS = 888;
}
