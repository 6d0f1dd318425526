/*
 * Static string checks for phone numbers and emails, phone masking and a millisecond timestamp.
 */
package com.fentano.user.utils;

/**
 * 校验与格式化
 */
public class CommonUtils {

    /**
     * 11 位大陆手机号
     */
    public static boolean isMobileNum(String mobile) {
        // matches needs the whole string: "13812345678" passes, "12812345678" fails on the second
        // digit.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 隐藏中间四位：13812345678 -> 138****5678
     */
    public static String replaceMobile(String mobile) {
        // Any other length, e.g. "12345", comes back unchanged.
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * 当前时间（毫秒）
     */
    public static String getCurrentTime() {
        return String.valueOf(System.currentTimeMillis());
    }
}
