/*
 * Requests, in one call with REQUEST_CODE, only those of the given permissions that are not yet
 * granted.
 */
package com.fentano.user.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请尚未授予的权限（请求码 1；0 留给相机）
 */
public class PermissionsUtil {

    public static final int REQUEST_CODE = 1;

    public static void checkAndRequestPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With everything granted no request is made, so onRequestPermissionsResult is not called.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
