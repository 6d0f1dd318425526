package com.fentano.user.bean;

/**
 * 合同类型字典（getContractConfig）中的一项：类型名 typename 和类型值 value。
 * WelcomeActivity 在列表前插入 "全部"/0 后以 "ContractConfig" 缓存。
 */
public class ContractConfigBean {

    private String typename;
    private int value;

    public String getTypename() {
        return typename;
    }

    public int getValue() {
        return value;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
