/*
 * Fetches detail for one item id through getPatchDetail, with the body built by PatchDetailParams;
 * the result or error reaches the view only if one is attached, and the subscription goes to
 * addDisposable.
 */
package com.dalsanex.module_luck_draw.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.module_luck_draw.contract.PiecesDetailContract;

public class PiecesDetailPresenterImpl extends BasePresenter<PiecesDetailContract.PiecesDetailView>
        implements PiecesDetailContract.PiecesDetailPresenter {

    @Override
    public void requestPatchDetail(int itemId) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().getPatchDetail(ApiHelper.getText(new PatchDetailParams(this, itemId))),
                (indexBean) -> {
                    if (view != null) {
                        view.showPiecesDetail(indexBean);
                    }
                },
                (error) -> {
                    if (view != null) {
                        view.showPiecesDetailError(error);
                    }
                }));
    }
}
