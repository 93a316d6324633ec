/*
 * MVP contract for the settings page. The presenter fetches the newest version, and the view
 * receives it through onNewVersion or gets the error text through showMessage.
 */
package com.ralrobex.lib_base.setting;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;

public interface SettingContract {
    interface SettingView extends MvpView {
        void showMessage(String message);
        void onNewVersion(NewAppVersionBean newAppVersionBean);
    }


    interface SettingPresenter extends Presenter<SettingView> {
        void newAppVersion();
    }
}
