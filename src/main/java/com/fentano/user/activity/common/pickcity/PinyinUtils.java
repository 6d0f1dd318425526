/*
 * Maps a string to the heading used for grouping it. If the first character is an ASCII letter,
 * that letter is upper-cased; otherwise a fixed label is returned.
 */
package com.fentano.user.activity.common.pickcity;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 匹配中英文，获取拼音首字母
     */
    public static String getFirstLetter(String str) {
        // Null or empty input yields an empty string rather than a heading.
        if (TextUtils.isEmpty(str)) {//空
            return "";
        } else {//非空
            String letter = str.substring(0, 1);
            // 正则表达式，判断首字母是否是英文字母
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(letter).matches()) {//是不是英文
                return letter.toUpperCase();
            } else {//不是英文字母
                //0,1特别处理
                if ("0".equals(letter)) {
                    return "定位";
                } else if ("1".equals(letter)) {
                    return "热门";
                } else {
                    return "定位";
                }
            }
        }
    }
}
