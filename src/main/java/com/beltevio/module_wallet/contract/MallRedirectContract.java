/*
 * Declares the view and presenter pair for fetching a mall redirect. The presenter's
 * redirectToMall request reports back through either onMallRedirect or onMallRedirectError.
 */
package com.beltevio.module_wallet.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;

public interface MallRedirectContract {
    interface View2 extends MvpView{
        void onMallRedirect(MallRedirectBean response);
        void onMallRedirectError(String errorMsg);
    }
    interface Presenter extends MvpPresenter<View2>{
        void redirectToMall();
    }
}
