/*
 * Read-only data holder: the fields have getters only, so their values come from the response the
 * object was built from and are not changed here.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 案例列表（getLawCase）的一页：总条数 total（字符串）和案例行 rows。
 */
public class AllCase {

    /**
     * Kept as a string, so a caller that needs a number must parse it first.
     */
    private String total;
    private List<CaseBean> rows;

    public String getTotal() {
        return total;
    }

    public List<CaseBean> getRows() {
        return rows;
    }

    /**
     * 一条案例。order_no 作为 "order_no" 传给案例详情；描述 content、领域 cid、城市编码 city、时间 ctime。
     */
    public static class CaseBean {

        private String order_no;
        private String content;
        /**
         * cid is the field code, matched against the value of the FieldBean dictionary to show a
         * field name.
         */
        private String cid;
        private String city;
        private String ctime;

        public String getContent() {
            return content;
        }

        public String getCid() {
            return cid;
        }

        public String getCity() {
            return city;
        }

        public String getCtime() {
            return ctime;
        }

        public String getOrder_no() {
            return order_no;
        }
    }
}
