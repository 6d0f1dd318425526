/*
 * Read-only page of contract search results, with getters only and every value, price included,
 * held as text.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 合同搜索（getSearch_contract）的一页：总条数 total 和行 rows。
 */
public class ContractResult {

    private String total;
    private List<ContractBean> rows;

    public String getTotal() {
        return total;
    }

    public List<ContractBean> getRows() {
        return rows;
    }

    /**
     * 一份合同：合同 id、标题、类型 type（合同类型字典的 value）、价格 price；
     * 合同详情（getContractDetail）另带正文 content。
     */
    public static class ContractBean {

        private String id;
        private String title;
        /**
         * type is text, but the value in the contract-type dictionary is an int, so matching the
         * two needs a conversion.
         */
        private String type;
        /**
         * A string, so any sum or comparison must parse it first.
         */
        private String price;
        private String content;

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
