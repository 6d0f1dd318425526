/*
 * Models one page of lawyer search results as read-only data: a count kept as text and lawyer rows
 * whose string fields are set during parsing.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 律师搜索（getSearch_lawyer）的一页：总条数 total 和行 rows。
 */
public class LawsResult {

    /**
     * Text, so parse it before comparing or paging.
     */
    private String total;
    private List<LawsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<LawsBean> getRows() {
        return rows;
    }

    /**
     * 一位律师，user_id 为律师 id；姓名 true_name、头像 avatar、律所 office_name、
     * 擅长领域 cid（逗号分隔的领域值）、简介 signature。律师详情（lawyerDetail）也是这一结构。
     */
    public static class LawsBean {

        /**
         * Adding or renaming a field here also changes what lawyerDetail parses, since both use
         * this row type.
         */
        private String user_id;
        private String true_name;
        private String avatar;
        private String office_name;
        /**
         * Split on commas before matching a single field value.
         */
        private String cid;
        private String signature;

        public String getUser_id() {
            return user_id;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getOffice_name() {
            return office_name;
        }

        public String getCid() {
            return cid;
        }

        public String getSignature() {
            return signature;
        }
    }
}
