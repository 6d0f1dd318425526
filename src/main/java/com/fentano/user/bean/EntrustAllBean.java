/*
 * Read-only page of commissions, used for both the published and the accepted lists, with a text
 * total and rows.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 委托列表（entrustAll，发布的或接受的）的一页：总条数 total 和行 rows。
 */
public class EntrustAllBean {

    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * 一条委托：订单号 order_no、描述 content、状态 status（"0" 待接受、"1" 服务中、"2" 已关闭）、时间 ctime。
     */
    public static class RowsBean {

        /**
         * The key that ties a row to its detail response.
         */
        private String order_no;
        private String content;
        /**
         * A String, so match it against "0", "1" and "2" as text.
         */
        private String status;
        private String ctime;

        public String getOrder_no() {
            return order_no;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
