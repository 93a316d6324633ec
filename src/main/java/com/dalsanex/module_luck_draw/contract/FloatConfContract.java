/*
 * Pairs a view with a presenter for two requests: FloatConfPresenterImpl sends globalFloatConf
 * results to showFloatConf or showConfError, and globalFloatReceive results to
 * showGlobalFloatReceive or showError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;

public interface FloatConfContract {

    interface FloatConfView extends MvpView {
        void showFloatConf(GlobalFlatConf flatConf);

        void showGlobalFloatReceive(GlobalFloatReceive globalFloatReceive);

        void showConfError(Throwable e);

        void showError(Throwable e);
    }

    interface FloatConfPresenter extends Presenter<FloatConfContract.FloatConfView> {
        void globalFloatConf();

        void globalFloatReceive();
    }
}
