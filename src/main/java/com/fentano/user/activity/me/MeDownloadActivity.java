package com.fentano.user.activity.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.utils.WQUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 我的下载：列出 DownloadManager 下载到应用下载目录（getExternalFilesDir(DIRECTORY_DOWNLOADS)）里的文件，
 * 新的在前，点击用其他应用打开。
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

    private final List<File> files = new ArrayList<>();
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
        downloadList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openFile(files.get(position));
            }
        });
    }

    /**
     * 每次回到本页都重新读目录，离开期间下载完成的文件也会出现。
     */
    @Override
    protected void onResume() {
        super.onResume();
        files.clear();
        names.clear();
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File[] found = dir == null ? null : dir.listFiles();
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File file : files) {
            names.add(file.getName());
        }
        adapter.notifyDataSetChanged();
        downloadNoData.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openFile(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Uri uri = FileProvider.getUriForFile(this, "com.fentano.user.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            WQUtils.showToast(this, "没有可以打开此文件的应用");
        }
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
