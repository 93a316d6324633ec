/*
 * Bitmap helpers for center cropping, JPEG quality compression, blurring and handing a bitmap to a
 * processor. The compress methods encode to JPEG in memory and decode the bytes back, so the
 * result carries the encoding's quality loss. compressToSize repeats this at falling quality until
 * the encoded size fits.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.ralrobex.lib_common.util.bitmap.BitmapProcessor;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * 按比例裁剪图片
     */
    public static Bitmap cropCenter(Bitmap source, int newWidth, int newHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // These are the ratios of source size to target size. The smaller one becomes the scale,
        // so the source fills the target on one axis and the excess on the other axis is trimmed
        // equally from both sides.
        float widthScale = width * 1f / newWidth;
        float heightScale = height * 1f / newHeight;
        int wx = 0;
        int wy = 0;
        float scale;
        // 按高缩放
        if (widthScale > heightScale) {
            // Example: a 400x200 source cropped to 100x100 gives widthScale 4 and heightScale 2,
            // so scale is 2. The width at that scale is 200, and wx is (200-100)/2*2 = 100. The
            // kept region is 200x200 starting at x 100, and the 0.5 matrix scale turns it into
            // 100x100.
            scale = heightScale;
            float originWidthToScale = width / scale;
            wx = (int) ((originWidthToScale - newWidth) / 2 * scale);
            wy = 0;
            width = width - 2 * wx;
        }
        // 按宽缩放
        else {
            scale = widthScale;
            float originHeightToScale = height / scale;
            wx = 0;
            wy = (int) ((originHeightToScale - newHeight) / 2 * scale);
            height = height - 2 * wy;
        }

        Matrix matrix = new Matrix();
        // The inverse of the chosen ratio maps the cropped region onto the target size; the true
        // filter flag smooths the downscale.
        float s = 1f / scale;
        matrix.setScale(s, s);
        return Bitmap.createBitmap(source, wx, wy, width, height, matrix, true);
    }

    /**
     * 按图片质量进行压缩
     */
    public static Bitmap compressQuality(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        byte[] bytes = baos.toByteArray();
        LogUtil.debug(" === 图片质量 " + quality + "，图片大小 " + bytes.length);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        if (null == context || bitmap == null) {
            return bitmap;
        }
        // The blur runs on a half-size copy, so the returned bitmap has half the input's width and
        // height. Only this copy is recycled afterwards.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap.getWidth(), inputBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // The allocations wrap the half-size input and output bitmaps. ScriptIntrinsicBlur accepts
        // a radius above 0 and at most 25.
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        //Intrinsic Gausian blur filter
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        // The blurred pixels stay in the allocation until copied back into outputBitmap, which has
        // to happen before rs is destroyed.
        tmpOut.copyTo(outputBitmap);

        inputBitmap.recycle();
        rs.destroy();
        return outputBitmap;
    }

    public static Bitmap applyProcessor(Bitmap srcBmp, int type) {
        // Null input returns null without creating a processor; otherwise the type is passed
        // through unchanged.
        if (srcBmp == null) {
            return null;
        }
        BitmapProcessor processor = new BitmapProcessor(srcBmp);
        return processor.process(type);
    }

    /**
     * 逐步降低质量压缩，直到字节数小于 size；压不到则返回 null
     */
    public static Bitmap compressToSize(Bitmap bitmap, long size) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        do {
            // Quality drops before the first encode, so attempts run at 90, 80 and so on down to
            // 0, ten in all, and 100 is never tried. baos is reset on each pass, so only the
            // current encoding is measured.
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] bytes = baos.toByteArray();
            LogUtil.debug(" === 图片质量 " + quality + "，图片大小 " + bytes.length);
            if (bytes.length < size) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } while (quality != 0);
        // Reached when even quality 0 does not come in under size bytes.
        return null;
    }
}
