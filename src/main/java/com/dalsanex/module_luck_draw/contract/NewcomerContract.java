/*
 * A single-request contract: NewcomerPresenterImpl hands the requestFirstPatchBonus response to
 * showNewcomerResult and any failure to showNewcomerError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerResultBean;

public interface NewcomerContract {

    interface NewcomerView extends MvpView {
        void showNewcomerResult(NewcomerResultBean indexBean);

        void showNewcomerError(Throwable e);
    }

    interface NewcomerPresenter extends Presenter<NewcomerView> {
        void requestFirstPatchBonus();
    }
}
