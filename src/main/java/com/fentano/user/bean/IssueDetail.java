/*
 * Question detail with its answers, each answer nesting a short preview of its replies. Most
 * values are read-only strings; is_favorite, up and is_liked have setters, so the object can be
 * updated in place after a favourite or like toggle.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 问题详情（getQuestionDetai）：标题、时间、回答数、领域 cid（逗号分隔），
 * is_favorite 为 "1" 表示已收藏，rows 为回答。
 */
public class IssueDetail {

    private String title;
    private String ctime;
    /**
     * A text count, kept apart from the size of rows.
     */
    private String comment_num;
    /**
     * May list several field codes: "3,7" splits on commas into "3" and "7", each matched against
     * the value of FieldBean.
     */
    private String cid;
    private String is_favorite;
    private List<CommentBean> rows;

    public String getTitle() {
        return title;
    }

    public String getCtime() {
        return ctime;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getCid() {
        return cid;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    /**
     * Changes only this object; nothing here sends the change to the server.
     */
    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public List<CommentBean> getRows() {
        return rows;
    }

    /**
     * 问题下的一条回答。is_anonymous 为 "1" 表示匿名，is_liked 为 "1"/"0"，
     * pics 为逗号分隔的图片地址，comment_rows 为前几条回复，is_reported 为 "1" 表示已举报。
     */
    public static class CommentBean {

        private String author_type;
        private String is_anonymous;
        private String anonymous_username;
        private String signature;
        private String author_name;
        private String content;
        /**
         * A count held as text, so changing it means parsing, adjusting and writing a string back
         * through setUp, for example "4" to "5".
         */
        private String up;
        private String reply_count;
        private String ctime;
        private String avatar;
        /**
         * The text flag "1" or "0", set through its own setter, apart from up.
         */
        private String is_liked;
        /**
         * Holds only the first few replies, so its size need not equal reply_count.
         */
        private List<Comment_Rows> comment_rows;
        /**
         * One comma-separated string of image addresses, like the pics of a news item.
         */
        private String pics;
        /**
         * thread_id, reply_id and owner_uid are the text ids carried with each answer.
         */
        private String thread_id;
        private String reply_id;
        private String owner_uid;
        private String owner_name;
        private String is_reported;
        private String report_url;

        public String getAuthor_type() {
            return author_type;
        }

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public String getAnonymous_username() {
            return anonymous_username;
        }

        public String getSignature() {
            return signature;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getContent() {
            return content;
        }

        public String getUp() {
            return up;
        }

        public void setUp(String up) {
            this.up = up;
        }

        public String getReply_count() {
            return reply_count;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIs_liked() {
            return is_liked;
        }

        public void setIs_liked(String is_liked) {
            this.is_liked = is_liked;
        }

        public List<Comment_Rows> getComment_rows() {
            return comment_rows;
        }

        public String getPics() {
            return pics;
        }

        public String getThread_id() {
            return thread_id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public String getOwner_uid() {
            return owner_uid;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getIs_reported() {
            return is_reported;
        }

        public String getReport_url() {
            return report_url;
        }

        /**
         * 回答下的一条回复预览。
         */
        public static class Comment_Rows {

            /**
             * A preview row has only a name and content, with no ids and no time.
             */
            private String anonymous_username;
            private String content;

            public String getAnonymous_username() {
                return anonymous_username;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
