/*
 * Lets a page ask for the user's WeChat platform info: getWechatInfo calls UMShareAPI on the
 * bridge's activity and leaves the result to MallAuthListener, which receives this bridge and the
 * page's handler. Nothing happens once the activity is gone, and exceptions are only printed.
 */
package com.ralrobex.lib_base.DSBridge;

import android.app.Activity;
import android.support.annotation.Keep;
import android.webkit.JavascriptInterface;

import com.ralrobex.lib_base.base.DWebBridge;
import com.ralrobex.lib_common.util.LogUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class MallJsApi extends DWebBridge {

    public MallJsApi(Activity activity, DWebView webView) {
        super(activity, webView);
    }

    @JavascriptInterface
    @Keep
    public void getWechatInfo(Object map, CompletionHandler<Object> handle) {
        LogUtil.debug(" ------ getWechatInfo " + map);
        if (activityRef != null && activityRef.get() != null) {
            try {
                // This method passes nothing to handle itself; any answer depends on
                // MallAuthListener.
                UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), SHARE_MEDIA.WEIXIN, new MallAuthListener(this, handle));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
