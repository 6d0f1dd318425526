package com.fentano.frame.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Glide 图片加载：普通、卡片（居中裁剪）、圆角、圆形
 */
public class GlideUtil {

    private static final GlideUtil instance = new GlideUtil();

    public static GlideUtil getInstance() {
        return instance;
    }

    /**
     * @param crossFade 是否淡入显示
     */
    public void loadImage(Context context, ImageView imageView, String url, boolean crossFade) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (crossFade) {
            request = request.crossFade();
        }
        request.into(imageView);
    }

    public void loadCardImage(Context context, ImageView imageView, String url, boolean crossFade) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url).centerCrop();
        if (crossFade) {
            request = request.crossFade();
        }
        request.into(imageView);
    }

    public void loadCornerImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).bitmapTransform(new CenterCrop(context), new RoundedCorners(context)).into(imageView);
    }

    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).bitmapTransform(new CropCircleTransformation(context)).into(imageView);
    }

    /**
     * 圆角（图片短边的 1/10）
     */
    private static class RoundedCorners extends BitmapTransformation {

        RoundedCorners(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = Math.min(toTransform.getWidth(), toTransform.getHeight()) / 10f;
            new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            return "GlideUtil.RoundedCorners";
        }
    }
}
