/*
 * Resumes a prize withdrawal for BonusWithdrawPresenterImpl after WeChat authorization. On
 * completion it binds the account through wBind with PrizeWechatBindParams, notifies the common ad
 * provider, then calls the owner's withdrawToCash with the stored item id and bonus. A failed bind
 * is shown through the owner's view as an exchange error, and cancel and error callbacks run only
 * the base listener.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_common.listener.SimpleAuthListener;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class PrizeWechatAuthListener extends SimpleAuthListener {
    final int itemId;
    final String bonus;
    final BonusWithdrawPresenterImpl owner;

    PrizeWechatAuthListener(BonusWithdrawPresenterImpl owner, int itemId, String bonus) {
        super();
        this.owner = owner;
        this.itemId = itemId;
        this.bonus = bonus;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        super.onCancel(platform, action);
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        super.onComplete(platform, action, data);
        //授权成功
        LogUtil.log("授权成功");
        // Each value is taken as is from the auth data; a key the data lacks gives null, which
        // goes into the bind body unchanged.
        String uid = data.get("uid");
        String iconurl = data.get("iconurl");
        String accessToken = data.get("accessToken");
        String name = data.get("name");
        String openid = data.get("openid");
        ApiHelper.toSubscribe(ApiHelper.getRequest().wBind(ApiHelper.getText(new PrizeWechatBindParams(this, accessToken, uid, name, iconurl, openid))),
                (wBindBean -> {
                    ServiceLocator.getCommonAdProvider().onWechatBound();
                    owner.withdrawToCash(itemId, bonus);
                }),
                (error -> {
                    error.printStackTrace();
                    if (owner.view != null) {
                        owner.view.showExchangeError(error);
                    }
                }));
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        super.onError(platform, action, t);
    }
}
