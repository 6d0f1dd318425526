/*
 * Read-only except for isChoose, whose setter lets a screen mark a question type as added in
 * place.
 */
package com.fentano.user.bean;

import java.util.List;

/**
 * 问答配置（getQuestionAskconfig）中的一组，由 WelcomeActivity 以 "AskConfig" 缓存：
 * 组名 name、组值 value 和组内的问题类型 fields。
 */
public class AskConfigs {

    private String name;
    private String value;
    private List<AskConfigsFields> fields;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public List<AskConfigsFields> getFields() {
        return fields;
    }

    /**
     * 组内可选的一个问题类型：名称、问题数，isChoose 为 "1" 表示已添加，
     * addNum 交给 ChooseIssueType4Activity.add。
     */
    public static class AskConfigsFields {

        private String name;
        /**
         * The question count arrives as a string, not a number.
         */
        private String topic_num;
        /**
         * Stored as text, so compare it with the string "1", not with a number.
         */
        private String isChoose;
        private String addNum;

        public String getName() {
            return name;
        }

        public String getTopic_num() {
            return topic_num;
        }

        public String getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(String isChoose) {
            this.isChoose = isChoose;
        }

        public String getAddNum() {
            return addNum;
        }
    }
}
