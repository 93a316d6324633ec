/*
 * Declares a view with success and error callbacks for two requests: loading the prize center, and
 * exchanging a prize identified by a type, an item id and a bonus string, the same parameters as
 * LuckDrawContract.exchange.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;

public interface PrizeCenterContract {

    interface PrizeCenterView extends MvpView {
        void showPrizeCenter(PrizeCenterBean prizeCenterBean);

        void showPrizeCenterError(Throwable e);

        void showBonus2CashResult(Bonus2CashResultBean bonus2CashBean);

        void showExchangeError(Throwable e);
    }

    interface PrizeCenterPresenter extends Presenter<PrizeCenterView> {
        void requestPrizeCenter();

        void exchangePrize(String type, int itemId, String bonus);
    }
}
