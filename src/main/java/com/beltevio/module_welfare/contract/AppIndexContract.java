/*
 * MVP pair for home-page data: the presenter's appIndex request reports through onAppIndexLoaded
 * with the bean, or through onAppIndexError with the throwable.
 */
package com.beltevio.module_welfare.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.AppIndexBean;

public interface AppIndexContract {

    interface AppIndexView extends MvpView {

        void onAppIndexLoaded(AppIndexBean bean);

        void onAppIndexError(Throwable e);

    }

    interface AppIndexPresenter extends Presenter<AppIndexView> {

        /**
         * 请求首页数据
         */
        void appIndex();

    }

}
