/*
 * Downloads an update package through the system DownloadManager and opens the package installer
 * when it finishes. onStartCommand enqueues the request, keeps its id in downloadId and registers
 * the receiver for completion broadcasts; the receiver ignores other ids, starts the installer if
 * the file is available, then stops the service, and onDestroy unregisters the receiver.
 */
package com.fentano.user.utils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

/**
 * 后台下载新版本安装包：extra "download" 为 Bundle{downloadUrl, title}，
 * 交给系统 DownloadManager，下载完成后打开安装界面。
 */
public class DownApkServer extends Service {

    private DownloadManager downloadManager;
    private long downloadId;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The completion broadcast is sent for every download, so only the id enqueued here
            // goes on.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // Null when the download produced no file; the service still stops.
            Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, "application/vnd.android.package-archive");
                // NEW_TASK is needed to start an activity from a service, and the read grant lets
                // the installer open the content Uri.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getBundleExtra("download");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bundle.getString("downloadUrl")));
        request.setTitle(bundle.getString("title"));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saves as fentano_user.apk in the Downloads folder of the app's external files directory.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "fentano_user.apk");
        downloadId = downloadManager.enqueue(request);
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Not restarted after being killed, so an interrupted start is not retried.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
