/*
 * Models one page of the user's own questions as read-only data: a textual total and rows of
 * strings set during parsing.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 我的问题（getMyQuestion）的一页：总条数 total 和行 rows。
 */
public class MyQuestionBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一个我的问题：问题 id qid、标题 title、回答数 comment_num、时间 ctime。
     */
    public static class RowsBean {

        private String qid;
        private String title;
        /**
         * The answer count as text; parse it before adding or comparing.
         */
        private String comment_num;
        private String ctime;

        public String getQid() {
            return qid;
        }

        public String getTitle() {
            return title;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
