/*
 * Models one page of the user's comments as read-only data: a textual total and rows whose string
 * fields, the is_comment switch included, are set during parsing.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 我的点评（getMyComment）的一页：总条数 total 和行 rows。
 */
public class MyCommentBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条我的点评（内容 content、时间 ctime，owner_name 为被点评者）。is_comment 为 "0" 时打开评论列表，否则打开问题详情。
     */
    public static class RowsBean {

        /**
         * The switch value "0" is a string, so a numeric or boolean comparison will not match it.
         */
        private String is_comment;
        private String thread_id;
        private String parent_id;
        /**
         * The id of the person commented on, paired with owner_name.
         */
        private String owner_uid;
        private String owner_name;
        private String content;
        private String ctime;

        public String getIs_comment() {
            return is_comment;
        }

        public String getThread_id() {
            return thread_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getOwner_uid() {
            return owner_uid;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
