/*
 * Draws the ImageView content clipped to the largest circle centred in the view; onDraw rebuilds
 * one reused Path on each draw and restores the canvas afterwards.
 */
package com.fentano.user.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：把内容裁成内切圆后绘制的 ImageView。
 */
public class CircleImageView extends ImageView {

    /**
     * Reused on every draw so onDraw allocates nothing; it is reset before each use.
     */
    private final Path circle = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        circle.reset();
        // For a 100x60 view the circle is centred at (50,30) with radius 30, so the wider axis is
        // cropped.
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        // Restoring the saved count removes the clip, so drawing done after onDraw is not cut to
        // the circle.
        canvas.restoreToCount(save);
    }
}
