/*
 * MVP pair for a configuration request: requestConfig finally delivers a DataBean to
 * onConfigLoaded, or the failure to onConfigError.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.DataBean;

public interface ConfigContract {

    interface ConfigView extends MvpView {

        void onConfigLoaded(DataBean configBean);

        void onConfigError(Throwable e);

    }

    interface ConfigPresenter extends Presenter<ConfigView> {

        /**
         * 请求配置
         */
        void requestConfig();

    }

}
