/*
 * Contract for fetching detail for one item id; PiecesDetailPresenterImpl reports the response to
 * showPiecesDetail and any failure to showPiecesDetailError.
 */
package com.dalsanex.module_luck_draw.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.luck_draw.PiecesDetailBean;

public interface PiecesDetailContract {

    interface PiecesDetailView extends MvpView {
        void showPiecesDetail(PiecesDetailBean patchDetail);

        void showPiecesDetailError(Throwable e);
    }

    interface PiecesDetailPresenter extends Presenter<PiecesDetailContract.PiecesDetailView> {
        void requestPatchDetail(int itemId);
    }
}
