/*
 * Requests the newest app version and passes either the result or the error message to the
 * attached settings view.
 */
package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class SettingPresenterImpl extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    @Override
    public void newAppVersion() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().newAppVersion(), (NewAppVersionBean t) -> {
            // The view may be detached before the response arrives, so both callbacks check for
            // null and drop the result.
            if (view != null) {
                view.onNewVersion(t);
            }
        }, e -> {
            if (view != null) {
                view.showMessage(e.getMessage());
            }
        }));
    }
}
