/*
 * Same outcome handling as the H5 listener but tied to MallJsApi. Cancel and error send
 * MallAuthCancelParams and MallAuthErrorParams as JSON through callback.b. Completion runs the
 * parent handler, toasts through the api's activity, and sends the profile wrapped in
 * AuthSuccessParams.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_common.share.ShareAuthListener;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.b_2;

class MallAuthListener extends ShareAuthListener {
    final b_2 callback;
    final MallJsApi api;

    MallAuthListener(MallJsApi api, b_2 callback) {
        super();
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        JSONObject object = new JSONObject(new MallAuthCancelParams(this));
        LogUtil.debug(" ------ get wechat info callback " + object);
        callback.b(object);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);
        // If the activity reference is missing or cleared, the method returns early: no toast is
        // shown and no JSON is passed to callback.b.
        if (api.activityRef == null || api.activityRef.get() == null) {
            return;
        }
        ToastUtils.showToast(api.activityRef.get().getString(R.string.lib_base_authorized_success));
        LogUtil.debug("授权成功");
        // Keys uid, name and iconurl are stored as unionId, nickname and avatar in
        // AuthSuccessParams. Absent keys yield null values in the JSON.
        String accessToken = map.get("accessToken");
        String unionId = map.get("uid");
        String nickname = map.get("name");
        String avatar = map.get("iconurl");
        String openid = map.get("openid");
        JSONObject object = new JSONObject(new AuthSuccessParams(this, accessToken, unionId, nickname, avatar, openid));
        LogUtil.debug(" ------ get wechat info callback");
        callback.b(object);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        JSONObject object = new JSONObject(new MallAuthErrorParams(this, throwable));
        LogUtil.debug(" ------ get wechat info callback " + object);
        callback.b(object);
    }
}
