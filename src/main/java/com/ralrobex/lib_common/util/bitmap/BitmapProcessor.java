package com.ralrobex.lib_common.util.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 图片颜色处理：按类型生成处理后的新图
 */
public class BitmapProcessor {

    /** 原样 */
    public static final int TYPE_NONE = 0;
    /** 灰度 */
    public static final int TYPE_GRAY = 1;
    /** 反色 */
    public static final int TYPE_NEGATIVE = 2;

    private final Bitmap source;

    public BitmapProcessor(Bitmap source) {
        this.source = source;
    }

    /**
     * This returns a new ARGB_8888 bitmap of the same size and leaves source unchanged. Unknown
     * types give a plain copy.
     */
    public Bitmap process(int type) {
        ColorMatrix matrix = new ColorMatrix();
        if (type == TYPE_GRAY) {
            matrix.setSaturation(0);
        } else if (type == TYPE_NEGATIVE) {
            // Each colour channel becomes 255 minus itself, so 200 becomes 55, and alpha is kept.
            matrix.set(new float[]{
                    -1, 0, 0, 0, 255,
                    0, -1, 0, 0, 255,
                    0, 0, -1, 0, 255,
                    0, 0, 0, 1, 0});
        }
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }
}
