/*
 * Callback that receives the Umeng SHARE_MEDIA chosen for a share.
 */
package com.ralrobex.lib_base.base;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface ShareListener {
    void onShare(SHARE_MEDIA media);
}
