/*
 * Static helpers for starting activities, toasts, number and version parsing, and reading
 * dictionaries stored as JSON strings through SPUtil and parsed with Gson.
 */
package com.fentano.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentano.user.bean.CityDataBean;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.utils.wechat.SPUtil;

import java.util.List;

/**
 * 页面跳转、提示、校验，以及启动页缓存的字典（"Field"、"CityCode"、"ContractConfig"）的读取
 */
public class WQUtils {

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // A non-Activity context has no task to start into, so NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobileNO(String mobile) {
        return CommonUtils.isMobileNum(mobile);
    }

    /**
     * 转成 double，不是数字时返回 defValue
     */
    public static double convertToDouble(String number, double defValue) {
        // parseDouble trims spaces, so " 2 " gives 2.0; null and "abc" both fall into the catch.
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return defValue;
        }
    }

    /**
     * 版本名逐段比较（"1.9" 早于 "1.10"），不是数字的段按 0；version 较旧时返回负数
     */
    public static int compareVersion(String version, String other) {
        String[] parts = version.split("\\."), others = other.split("\\.");
        int diff = 0;
        // Stops at the first unequal segment and pads the shorter version with 0: "1.9" vs "1.10"
        // gives 0 then -1, and "1.0" vs "1" gives 0.
        for (int i = 0; diff == 0 && i < Math.max(parts.length, others.length); i++) {
            // Callers should test only the sign of the result.
            diff = Double.compare(i < parts.length ? convertToDouble(parts[i], 0) : 0,
                    i < others.length ? convertToDouble(others[i], 0) : 0);
        }
        return diff;
    }

    /**
     * 没有缓存时返回 null
     */
    public static List<FieldBean> getFieldBean(Context context) {
        // Malformed JSON under the key makes Gson throw JsonSyntaxException.
        return new Gson().fromJson(SPUtil.getString(context, "Field"), new TypeToken<List<FieldBean>>() {
        }.getType());
    }

    public static CityDataBean getCityConfigBean(Context context) {
        return new Gson().fromJson(SPUtil.getString(context, "CityCode"), CityDataBean.class);
    }

    public static List<ContractConfigBean> getContractConfigBean(Context context) {
        return new Gson().fromJson(SPUtil.getString(context, "ContractConfig"), new TypeToken<List<ContractConfigBean>>() {
        }.getType());
    }
}
