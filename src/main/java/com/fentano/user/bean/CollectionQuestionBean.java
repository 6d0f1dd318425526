/*
 * Read-only page of favourite questions; each row has a question id, display values and a report
 * flag, all kept as strings.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 收藏的问题（collectionQuestion）的一页：总条数 total 和行 rows。
 */
public class CollectionQuestionBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一个收藏的问题：问题 id qid、标题 title、回答数 comment_num、时间 ctime，is_reported 为 "1" 表示已举报，report_url 为举报页地址。
     */
    public static class RowsBean {

        private String qid;
        private String is_reported;
        private String report_url;
        private String title;
        /**
         * A count held as text, so it must be parsed before any arithmetic.
         */
        private String comment_num;
        /**
         * Kept as the raw string from the response; no date parsing happens here.
         */
        private String ctime;

        public String getQid() {
            return qid;
        }

        public String getIs_reported() {
            return is_reported;
        }

        public String getReport_url() {
            return report_url;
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
