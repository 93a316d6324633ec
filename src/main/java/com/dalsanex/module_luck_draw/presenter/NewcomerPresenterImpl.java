/*
 * Sends firstPatchBonus with a body whose item_id FirstPatchBonusParams fixes, then gives the
 * response or error to the view if one is attached; the subscription is registered with
 * addDisposable.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.NewcomerContract;

public class NewcomerPresenterImpl extends BasePresenter<NewcomerContract.NewcomerView>
        implements NewcomerContract.NewcomerPresenter {

    @Override
    public void requestFirstPatchBonus() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().firstPatchBonus(ApiHelper.getText(new FirstPatchBonusParams(this))),
                (indexBean) -> {
                    if (view != null) {
                        view.showNewcomerResult(indexBean);
                    }
                },
                (e) -> {
                    if (view != null) {
                        view.showNewcomerError(e);
                    }
                }));
    }
}
