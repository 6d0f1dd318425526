/*
 * Models one page of law firm search results as read-only data: a count kept as text and firm rows
 * whose string fields are set during parsing.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 律所搜索（getSearch_lawfirm）的一页：总条数 total 和行 rows。
 */
public class LawsFirmResult {

    /**
     * Text, so parse it before comparing or paging.
     */
    private String total;
    private List<LawsFirm> rows;

    public String getTotal() {
        return total;
    }

    public List<LawsFirm> getRows() {
        return rows;
    }

    /**
     * 一家律所，office_id 为律所 id；名称 office_name、标志 logo、地址 address、
     * 擅长领域 cid（逗号分隔的领域值）、简介 introduce。律所详情（lawFirmDetail）也是这一结构。
     */
    public static class LawsFirm {

        /**
         * Adding or renaming a field here also changes what lawFirmDetail parses, since both use
         * this row type.
         */
        private String office_id;
        private String office_name;
        private String logo;
        private String address;
        /**
         * Split on commas before matching a single field value.
         */
        private String cid;
        private String introduce;

        public String getOffice_id() {
            return office_id;
        }

        public String getOffice_name() {
            return office_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAddress() {
            return address;
        }

        public String getCid() {
            return cid;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
