/*
 * Read-only page of favourite law firms, built like the other collection pages: a text total plus
 * a list of rows.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 收藏的律所（collectionLawfirm）的一页：总条数 total 和行 rows。
 */
public class CollectionLawfirmBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一家收藏的律所：律所 id office_id、名称 name、地址 address。
     */
    public static class RowsBean {

        /**
         * office_id is the firm's key; name and address are display text only.
         */
        private String office_id;
        private String name;
        private String address;

        public String getOffice_id() {
            return office_id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
