package com.ralrobex.lib_common.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 三方授权回调的空实现，子类按需覆写
 */
public class AuthListenerAdapter implements UMAuthListener {

    /**
     * No-op bodies let subclasses override just the callbacks they need; results are otherwise
     * ignored.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
