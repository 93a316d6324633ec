/*
 * Contract for requesting a patch bonus by item id; PatchBonusPresenterImpl sends the response to
 * showPatchBonus and any failure to showPatchBonusError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;

public interface PatchBonusContract {

    interface PatchBonusView extends MvpView {
        void showPatchBonus(PatchBonusBean patchBonus);

        void showPatchBonusError(Throwable e);
    }

    interface PatchBonusPresenter extends Presenter<PatchBonusContract.PatchBonusView> {
        void requestPatchBonus(int itemId);
    }
}
