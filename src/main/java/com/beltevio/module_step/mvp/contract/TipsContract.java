/*
 * MVP contract for loading tips. loadTips answers with a list of TipsBean or a throwable,
 * delivered to View2, the type the presenter is bound to.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.TipsBean;

import java.util.List;

public interface TipsContract {

    interface View extends MvpView {
        void onTipsError(Throwable e);
        void onTipsLoaded(List<TipsBean> beans);
    }

    interface View2 extends MvpView {
        void onTipsError(Throwable e);
        void onTipsLoaded(List<TipsBean> beans);
    }

    interface Presenter extends MvpPresenter<TipsContract.View2> {
        void loadTips();
    }
}
