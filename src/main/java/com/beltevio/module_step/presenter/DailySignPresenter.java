/*
 * Fetches the daily sign-in result and the welfare data from the remote API and passes each
 * outcome to the attached view. Both methods follow the same pattern: ApiHelper.toSubscribe pairs
 * the request with a success consumer and an error consumer, and addDisposable registers the
 * returned disposable with the base presenter.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.WelfareContract;

import io.reactivex.functions.Consumer;

public class DailySignPresenter extends BasePresenter<WelfareContract.View2> implements WelfareContract.Presenter {

    @Override
    public void loadDailySign() {
        // A failed sign-in goes to onWelfareIgnoredError rather than to onWelfareError, which only
        // loadWelfare uses.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailySign(), new Consumer<DailySignBean>() {
            @Override
            public void accept(DailySignBean dailySignBean) throws Exception {
                // The response can arrive after view has become null, and this check skips
                // delivery in that case.
                if (view != null) {
                    view.onDailySign(dailySignBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWelfareIgnoredError(throwable);
                }
            }
        }));
    }

    @Override
    public void loadWelfare() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().welfare(), new Consumer<WelfareBean>() {
            @Override
            public void accept(WelfareBean welfareBean) throws Exception {
                if (view != null) {
                    view.onWelfareLoaded(welfareBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWelfareError(throwable);
                }
            }
        }));
    }
}
