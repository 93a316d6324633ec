/*
 * Posts a share request for the given type and hands the resulting bean or error message to the
 * view.
 */
package com.ralrobex.lib_base.share;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;

public class SharePresenter extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    @Override
    public void share(String type) {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().share(ApiHelper.getText(new ShareParams(this, type))), t -> {
            // A detached view gets nothing, so each result callback checks for null first.
            if (view != null) {
                view.onShareSuccess(t);
            }
        }, e1 -> {
            if (view != null) {
                view.onShareError(e1.getMessage());
            }
        }));
    }
}
