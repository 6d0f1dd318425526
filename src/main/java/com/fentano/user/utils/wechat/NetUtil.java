/*
 * Hands the network check to NetStateUtil and returns its answer unchanged.
 */
package com.fentano.user.utils.wechat;

import android.content.Context;

import com.fentano.library.utils.NetStateUtil;

/**
 * 网络是否可用
 */
public class NetUtil {

    public static boolean isNetworkAvailable(Context context) {
        return NetStateUtil.hasNetWorkConnection(context);
    }
}
