/*
 * Read-only list of the replies under one answer; each reply carries its author, its content and
 * the ids that tie it to other posts, all as strings.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 一条回答下的回复列表（getComment）。
 */
public class CommentList {

    private List<CommentBean> rows;

    public List<CommentBean> getRows() {
        return rows;
    }

    /**
     * 一条回复：作者、时间 ctime（至少 10 个字符）、内容及回复关系。is_anonymous 为 "0" 表示实名，
     * is_reported 为 "1" 表示已举报，report_url 为举报页地址。
     */
    public static class CommentBean {

        private String avatar;
        private String ctime;
        private String signature;
        private String replyed_id;
        private String parent_id;
        private String content;
        private String cuname;
        /**
         * The flags here are strings, so compare is_anonymous and is_reported with "0" and "1" as
         * text, not as numbers.
         */
        private String is_anonymous;
        /**
         * Held as raw text; this class gives its values no meaning.
         */
        private String author_type;
        /**
         * A separate field from cuname, so both names arrive with each reply.
         */
        private String anonymous_username;
        /**
         * Identifies the author, apart from the display name in cuname.
         */
        private String user_id;
        private String reply_id;
        private String is_reported;
        /**
         * An address string, held as given.
         */
        private String report_url;

        public String getAvatar() {
            return avatar;
        }

        public String getCtime() {
            return ctime;
        }

        public String getSignature() {
            return signature;
        }

        public String getReplyed_id() {
            return replyed_id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getContent() {
            return content;
        }

        public String getCuname() {
            return cuname;
        }

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public String getAuthor_type() {
            return author_type;
        }

        public String getAnonymous_username() {
            return anonymous_username;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getReply_id() {
            return reply_id;
        }

        public String getIs_reported() {
            return is_reported;
        }

        public String getReport_url() {
            return report_url;
        }
    }
}
