/*
 * Lists the names of files in the app's external downloads directory, with an empty-state text
 * when there are none. names backs the adapter. onResume refills it and notifies the adapter, so
 * the list matches the directory each time the screen comes to the front.
 */
package com.fentano.user.activity.me;

import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载：列出应用下载目录（getExternalFilesDir(DIRECTORY_DOWNLOADS)，DownApkServer 下载到这里）里的文件名。
 */
public class MeDownloadActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.download_list)
    ListView downloadList;
    @BindView(R.id.download_no_data)
    TextView downloadNoData;

    /**
     * The adapter wraps this same list, so clearing and adding here shows on screen after
     * notifyDataSetChanged.
     */
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_download;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("我的下载");
        mImage_back.setVisibility(View.VISIBLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        downloadList.setAdapter(adapter);
    }

    /**
     * 每次回到本页都重新读目录，离开期间下载完成的文件也会出现。
     */
    @Override
    protected void onResume() {
        super.onResume();
        names.clear();
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir gives null when external storage is unavailable, and listFiles gives
        // null on an I/O error; either leaves names empty and shows the empty text. Names appear
        // in listFiles order, unsorted.
        File[] found = dir == null ? null : dir.listFiles();
        if (found != null) {
            for (File file : found) {
                names.add(file.getName());
            }
        }
        adapter.notifyDataSetChanged();
        // Checked after the refill, so the empty text and the list never show together.
        downloadNoData.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
