/*
 * Models one page of the user's answers as read-only data: a textual total and rows of strings set
 * during parsing.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 我的回答（getMyAnswer）的一页：总条数 total 和行 rows。
 */
public class MyAnswerBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条我的回答：所在问题 id thread_id 和标题 title、回答内容 content、时间 ctime。
     */
    public static class RowsBean {

        /**
         * The id of the question answered, not of the answer; a row has no answer id of its own.
         */
        private String thread_id;
        private String title;
        private String content;
        private String ctime;

        public String getThread_id() {
            return thread_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
