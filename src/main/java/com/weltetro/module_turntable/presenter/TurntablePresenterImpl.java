/*
 * Each load method builds a request from ApiHelper.getRequest, subscribes to it through
 * ApiHelper.toSubscribe and registers the result with addDisposable. Success values go to the
 * matching view callback and errors go to loadDataError. Only the doubling and receive calls take
 * arguments, and each wraps its argument in a map and passes it through ApiHelper.getText first.
 */
package com.weltetro.module_turntable.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.weltetro.module_turntable.contract.TurntableContract;

public class TurntablePresenterImpl extends BasePresenter<TurntableContract.TurntableView> implements TurntableContract.TurntablePresenter {

    @Override
    public void loadDoubleStep(String doublingId) {
        DoublingParams boxRequestParam = new DoublingParams(this, doublingId);
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundStepDouble(ApiHelper.getText(boxRequestParam)), data -> {
            view.showDoubleStep(data);
        }, throwable -> {
            // getMessage is null for a throwable built without a message, and that null reaches
            // loadDataError unchanged.
            view.loadDataError(throwable.getMessage());
        }));

    }

    @Override
    public void loadStepsByReceive(int receive) {
        ReceiveParams BoxRequestParam = new ReceiveParams(this, receive);

        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().roundStepAll(ApiHelper.getText(BoxRequestParam)), data -> {
            view.showStepAll(data);
        }, (throwable) -> {
            view.loadDataError(throwable.getMessage());
        }));

    }

    @Override
    public void loadRoundInfo() {
        // roundInfo and roundStep are called with no request map.
        addDisposable( ApiHelper.toSubscribe(ApiHelper.getRequest().roundInfo(), (data) -> {
            view.showRoundInfo(data);
        }, (throwable -> {
            view.loadDataError(throwable.getMessage());
        })));
    }

    @Override
    public void loadRoundStep() {
        addDisposable( ApiHelper.toSubscribe(ApiHelper.getRequest().roundStep(), (data) -> {
            view.showStep(data);
        }, (throwable -> {
            view.loadDataError(throwable.getMessage());
        }) ));
    }
}
