package com.ralrobex.lib_common.util;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

/**
 * 逐帧动画：把一组图片按固定帧率在 ImageView 上播放一遍
 */
public class FrameAnimHelper {
    private final ImageView imageView;
    private final AnimationDrawable drawable;

    private FrameAnimHelper(ImageView imageView, int[] frames, int fps) {
        this.imageView = imageView;
        drawable = new AnimationDrawable();
        // Plays once and stays on the last frame.
        drawable.setOneShot(true);
        for (int frame : frames) {
            // Frame time uses integer division, so fps 24 gives 41 ms. fps must be positive; 0
            // throws ArithmeticException.
            drawable.addFrame(imageView.getResources().getDrawable(frame), 1000 / fps);
        }
    }

    /**
     * @param frames 各帧的图片资源
     * @param fps    每秒帧数
     */
    public static FrameAnimHelper create(ImageView imageView, int[] frames, int fps) {
        return new FrameAnimHelper(imageView, frames, fps);
    }

    public void start() {
        // The drawable is attached before start so the view shows the frames.
        imageView.setImageDrawable(drawable);
        drawable.start();
    }
}
