/*
 * Defines the luck-draw index request and the exchange request; LuckDrawPresenterImpl sends index
 * results to showLuckDrawIndex or showIndexError, and exchange results and failures to
 * showBonus2CashResult or showExchangeError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;

public interface LuckDrawContract {

    interface LuckDrawView extends MvpView {
        void showLuckDrawIndex(LuckDrawIndexBean indexBean);

        void showIndexError(Throwable e);

        void showBonus2CashResult(Bonus2CashResultBean bonus2CashBean);

        void showExchangeError(Throwable e);
    }

    interface LuckDrawPresenter extends Presenter<LuckDrawView> {
        void requestLuckDrawIndex();

        void exchange(String type, int itemId, String bonus);
    }
}
