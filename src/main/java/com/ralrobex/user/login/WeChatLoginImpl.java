/*
 * Presenter that starts WeChat authorization through UMShareAPI getPlatformInfo on the current
 * activity. The result arrives later in WeChatAuthListener, which reports back to this presenter's
 * view.
 */
package com.ralrobex.user.login;

import android.app.Activity;

import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.user.contract.WeChatLoginContract;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeChatLoginImpl extends BasePresenter<WeChatLoginContract.WeChatLoginView> implements WeChatLoginContract.WeChatLoginPresenter {
    @Override
    public void loginWithWeChat() {
        Activity activity = BaseApplication.getInstance().getActivity();
        UMShareAPI.get(AppHolder.getApplication()).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new WeChatAuthListener(this));
    }
}
