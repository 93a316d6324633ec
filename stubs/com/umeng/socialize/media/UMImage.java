// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: an image to share.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image from a bitmap, a resource id or a URL/local path, with an optional thumbnail. */
public class UMImage {
    private Bitmap bitmap;
    private int resId;
    private String path;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String urlOrPath) {
        this.path = urlOrPath;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
