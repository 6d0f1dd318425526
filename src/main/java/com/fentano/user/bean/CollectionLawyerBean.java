/*
 * Read-only page of favourite lawyers: a text total, and rows that each point at a lawyer by
 * user_id.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 收藏的律师（collectionLawyer）的一页：总条数 total 和行 rows。
 */
public class CollectionLawyerBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一位收藏的律师：律师 id user_id、头像 avatar、姓名 true_name、所在律所 office_name。
     */
    public static class RowsBean {

        /**
         * user_id is the only field that identifies the lawyer; the other fields are for display.
         */
        private String user_id;
        private String avatar;
        private String true_name;
        /**
         * The firm is given only by its name as text, with no firm id alongside it.
         */
        private String office_name;

        public String getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTrue_name() {
            return true_name;
        }

        public String getOffice_name() {
            return office_name;
        }
    }
}
