/*
 * Checks the camera permission without prompting when it is already granted. Otherwise it shows
 * the system request again on every call and returns false, so nothing opens the camera until the
 * page gets the permission result.
 */
package com.fentano.user.utils.photoUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 相机权限：已授权返回 true；否则以请求码 0 申请，结果在 onRequestPermissionsResult 的 case 0
 */
public class PermissionUtil {

    public static boolean hasCameraPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        return false;
    }
}
