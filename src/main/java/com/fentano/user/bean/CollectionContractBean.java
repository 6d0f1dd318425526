/*
 * Read-only page of favourite contracts with getters only; total is kept as a string, not a
 * number.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 收藏的合同（collectionContract）的一页：总条数 total 和行 rows。
 */
public class CollectionContractBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一份收藏的合同：合同 id 和标题。
     */
    public static class RowsBean {

        /**
         * Kept as a string, like every id in these beans.
         */
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
