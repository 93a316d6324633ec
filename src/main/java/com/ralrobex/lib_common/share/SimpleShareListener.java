package com.ralrobex.lib_common.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享回调的空实现，子类按需覆写
 */
public class SimpleShareListener implements UMShareListener {

    /**
     * No-op bodies so subclasses override only the share results they handle.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
