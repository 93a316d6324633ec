/*
 * Fetches the walking rank through ApiHelper and passes the WalkRankBean to showWalkRank when a
 * view is attached. Failures are only printed as a stack trace, and the view gets no error
 * callback.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.WalkRankContract;

import io.reactivex.functions.Consumer;

public class WalkRankPresenter extends BasePresenter<WalkRankContract.View2> implements WalkRankContract.Presenter {
    @Override
    public void loadWalkRank() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walkRank(), new Consumer<WalkRankBean>() {
            @Override
            public void accept(WalkRankBean walkRank) throws Exception {
                if (view != null) {
                    view.showWalkRank(walkRank);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Nothing reaches the view on failure, so whatever it already shows stays in
                // place.
                throwable.printStackTrace();
            }
        }));
    }
}
