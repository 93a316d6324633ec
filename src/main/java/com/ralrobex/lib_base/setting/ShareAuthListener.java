/*
 * Handles the outcome of the third-party authorization started from SettingActivity. On success it
 * reads the user fields from the returned map and asks the activity's bind presenter to bind them.
 * Cancel and error both hide the loading dialog.
 */
package com.ralrobex.lib_base.setting;

import android.text.TextUtils;

import com.ralrobex.lib_base.R;
import com.ralrobex.lib_base.widget.LoadingDialog;
import com.ralrobex.lib_common.share.BaseShareAuthListener;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ShareAuthListener extends BaseShareAuthListener {

    ShareAuthListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        LoadingDialog.hide();
        super.onCancel(share_media, i);
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        super.onComplete(share_media, i, map);
        ToastUtils.showToast(activity.getString(R.string.lib_base_authorized_success));
        LogUtil.debug("授权成功");

        String openId = map.get("uid");
        String accessToken = map.get("accessToken");
        String nick = map.get("name");
        // Type is "1" for WEIXIN and "2" for any other platform.
        String type = share_media == SHARE_MEDIA.WEIXIN ? "1" : "2";
        String avatar = map.get("iconurl");
        String sex = map.get("gender");
        // Gender is turned into a code. Empty or null gives "0", a value equal to the one label
        // compared below gives "1", and any other value gives "2".
        if (TextUtils.isEmpty(sex)) {
            sex = "0";
        } else if ("男".equals(sex)) {
            sex = "1";
        } else {
            sex = "2";
        }
        activity.secondaryPresenter.bind(accessToken, openId, nick, type, avatar, sex);

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        super.onCancel(share_media, i);
        LoadingDialog.hide();
    }

    final SettingActivity activity;
}
