/*
 * Pairs a presenter that requests the novice red bag with a view receiving the NoviceRedBagGetBean
 * or the Throwable of a failed request.
 */
package com.ralrobex.module_main.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;

public interface NoviceRedBagContract {
    interface Presenter extends MvpPresenter<View> {
        void noviceRedBagGet();
    }

    interface View extends MvpView {
        void showNoviceRedBag(NoviceRedBagGetBean bean);

        void showNoviceRedBagError(Throwable e);
    }
}
