/*
 * Models one page of question results as read-only data: a count kept as text and question rows
 * whose fields are all strings set during parsing, with no setters.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 问答列表（getHomeData、getQuestionList）的一页：总条数 total 和问题行 rows。
 */
public class IssueList {

    /**
     * A string, not a number; parse it before any paging arithmetic.
     */
    private String total;
    /**
     * Null rather than empty when the response leaves rows out, so check it before iterating.
     */
    private List<IssueBean> rows;

    public String getTotal() {
        return total;
    }

    public List<IssueBean> getRows() {
        return rows;
    }

    /**
     * 一个问题：问题 id qid、标题、领域 cid（逗号分隔）、回答数、时间 ctime，
     * is_reported 为 "1" 表示已举报，report_url 为举报页地址（已带查询串）。
     */
    public static class IssueBean {

        private String qid;
        private String title;
        private String cid;
        private String comment_num;
        private String ctime;
        /**
         * Held as text, so report checks compare strings, not booleans.
         */
        private String is_reported;
        private String report_url;

        public String getQid() {
            return qid;
        }

        public String getTitle() {
            return title;
        }

        public String getCid() {
            return cid;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getCtime() {
            return ctime;
        }

        public String getIs_reported() {
            return is_reported;
        }

        public String getReport_url() {
            return report_url;
        }
    }
}
