/*
 * Building the object immediately shows an AlertDialog with the given message; its positive button
 * opens this app's system details settings page, and the negative button only closes the dialog.
 */
package com.fentano.user.utils.photoUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒时的提示框：说明影响，可去应用设置页开启。创建即显示。
 */
public class DialogPermission {

    public DialogPermission(final Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package: Uri with the app's package name selects which app's settings
                        // to show.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
