/*
 * Builds and fires Umeng share actions. shareImage sends a bitmap to one platform, using the same
 * bitmap as its thumbnail. shareWeb sends a link card with a title, a description and a thumbnail.
 * isInstalled asks the Umeng share API whether the target platform's app is present. Share results
 * come back through the caller's UMShareListener.
 */
package com.ralrobex.lib_um.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralrobex.lib_um.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    /**
     * Returns without sharing for a null activity, and the listener is not called in that case.
     */
    public static void shareImage(Activity context, Bitmap bitmap, SHARE_MEDIA share_media, UMShareListener umShareListener) {
        if (context == null) {
            return;
        }

        UMImage image = new UMImage(context, bitmap);
        UMImage thumb = new UMImage(context, bitmap);
        image.setThumb(thumb);
        new ShareAction(context)
                .setPlatform(share_media)//传入平台
                .withMedia(image)
                .setCallback(umShareListener)//回调监听器
                .share();
    }

    public static void shareWeb(Activity context, String title, String content, String url, String urlLocalPath, SHARE_MEDIA shareMedia, UMShareListener umShareListener) {
        UMImage image = null;
        // With no local image path, the launcher icon serves as both image and thumbnail;
        // otherwise the path goes to UMImage and no separate thumbnail is set.
        if (TextUtils.isEmpty(urlLocalPath)) {
            image = new UMImage(context, R.mipmap.ic_launcher);
            UMImage thumb = new UMImage(context, R.mipmap.ic_launcher);
            image.setThumb(thumb);
        } else {
            image = new UMImage(context, urlLocalPath);
        }

        UMWeb web = new UMWeb(url);//url
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(image);  //缩略图

        new ShareAction(context)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(umShareListener)
                .share();

    }

    // 获取特定App是否已经被安装
    public static boolean isInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        if (activity == null) {
            return false;
        }
        return UMShareAPI.get(activity).isInstall(activity, shareMedia);
    }

}
