/*
 * Full-screen image viewer: initView reads the URL_Photo extra and loads it into the bound
 * ImageView through GlideUtil, and tapping the image finishes the activity.
 */
package com.fentano.user.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 查看大图：全屏显示 extra "URL_Photo" 指向的一张图片，点击关闭。
 */
public class ShowPhoto extends FentanoUserBaseActivity {

    @BindView(R.id.show_photo_image)
    ImageView mImage_photo;

    @Override
    protected int setContentView() {
        return R.layout.activity_show_photo;
    }

    @Override
    protected void initView() {
        super.initView();
        String url = getIntent().getStringExtra("URL_Photo");
        // Relies on mImage_photo having been bound before initView runs.
        GlideUtil.getInstance().loadImage(this, mImage_photo, url, true);
    }

    @OnClick(R.id.show_photo_image)
    public void onClick(View v) {
        finish();
    }
}
