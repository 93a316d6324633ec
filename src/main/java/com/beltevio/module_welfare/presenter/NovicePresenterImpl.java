/*
 * Sends the two newcomer requests through ApiHelper. noviceAward forwards success or the error
 * message to a view it does not check for null. passNoviceGuide only logs whether the report went
 * through, so its failures never reach the user.
 */
package com.beltevio.module_welfare.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_welfare.contract.NoviceContract;

public class NovicePresenterImpl extends BasePresenter<NoviceContract.NoviceView> implements NoviceContract.NovicePresenter {

    @Override
    public void noviceAward() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().noviceAward(), data -> {
            view.onNoviceAwardSuccess();
        }, e -> {
            view.onNoviceAwardError(e.getMessage());
        }));
    }

    @Override
    public void passNoviceGuide() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().passNoviceGuide(), data -> {
            LogUtil.debug("新手引导上报成功");
        }, e -> {
            LogUtil.debug("新手引导上报失败");
        }));
    }

}
