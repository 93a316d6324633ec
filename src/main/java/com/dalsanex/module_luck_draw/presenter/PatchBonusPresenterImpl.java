/*
 * Wraps the item id in PatchBonusParams, posts it to patchBonus, and delivers the result to
 * showPatchBonus or the failure to showPatchBonusError, skipping either when no view is attached.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.PatchBonusContract;

public class PatchBonusPresenterImpl extends BasePresenter<PatchBonusContract.PatchBonusView>
        implements PatchBonusContract.PatchBonusPresenter {

    @Override
    public void requestPatchBonus(int itemId) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().patchBonus(ApiHelper.getText(new PatchBonusParams(this, itemId))),
                (indexBean) -> {
                    if (view != null) {
                        view.showPatchBonus(indexBean);
                    }
                },
                (error) -> {
                    if (view != null) {
                        view.showPatchBonusError(error);
                    }
                }));
    }
}
