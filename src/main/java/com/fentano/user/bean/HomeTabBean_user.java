/*
 * Read-only list of the logged-in user's saved columns. Each row has the same four text fields as
 * a sub-column in HomeTabBean and no num or status, so a list position has to come from elsewhere.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 登录用户收藏的首页栏目（getColumn_user）。
 */
public class HomeTabBean_user {

    private List<HomeTabBean_a> rows;

    public List<HomeTabBean_a> getRows() {
        return rows;
    }

    /**
     * 一个收藏的栏目。
     */
    public static class HomeTabBean_a {

        private String id;
        private String typename;
        private String parent_id;
        private String is_default;

        public String getId() {
            return id;
        }

        public String getTypename() {
            return typename;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
