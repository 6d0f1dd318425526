/*
 * Column data from the server in two lists: the default selection, whose entries are mutable so a
 * screen can renumber them or toggle their edit status, and the full tree of headings with their
 * children, which is read-only.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 首页栏目（getColumn）：默认栏目 is_default 和全部栏目 all（一级栏目带子栏目）。
 */
public class HomeTabBean {

    private List<HomeTabBean_default> is_default;
    private List<HomeTabBean_all> all;

    public List<HomeTabBean_default> getIs_default() {
        return is_default;
    }

    public List<HomeTabBean_all> getAll() {
        return all;
    }

    /**
     * 一个已选栏目。num 为在全部栏目列表中的位置，status 为 1 时（编辑状态）显示删除图标。
     */
    public static class HomeTabBean_default {

        private String id;
        private String typename;
        private String parent_id;
        /**
         * Text here, unlike the int fields num and status.
         */
        private String is_default;
        /**
         * num and status are ints, so unset entries start at 0: position 0, and no delete icon,
         * because the icon needs status 1.
         */
        private int num;
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public int getNum() {
            return num;
        }

        /**
         * Rewrites the stored position only; it does not move the entry in any list.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        /**
         * setStatus(1) is what makes this entry show its delete icon.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 一个一级栏目及其子栏目。
     */
    public static class HomeTabBean_all {

        private String id;
        private String typename;
        private String parent_id;
        private String is_default;
        /**
         * The sub-columns of this heading; the tree is only one level deep, since
         * HomeTabBean_children has no list of its own.
         */
        private List<HomeTabBean_children> children;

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

        public List<HomeTabBean_children> getChildren() {
            return children;
        }

        /**
         * 一个子栏目。
         */
        public static class HomeTabBean_children {

            private String id;
            private String typename;
            /**
             * Text, like id, so linking a child to its heading means comparing strings.
             */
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
}
