/*
 * Sends a record id to the stepRedouble endpoint and hands either the StepRedoubleBean or the
 * error to the view, skipping delivery when no view is attached. The disposable is registered
 * through addDisposable.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.StepRedoubleContract;

import io.reactivex.functions.Consumer;

public class StepRedoublePresenter extends BasePresenter<StepRedoubleContract.View2> implements StepRedoubleContract.Presenter {
    @Override
    public void stepRedouble(String recordId) {
        // ApiHelper.getText turns the RecordIdParams built from recordId into the argument that
        // stepRedouble takes.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().stepRedouble(ApiHelper.getText(new RecordIdParams(this, recordId))), new Consumer<StepRedoubleBean>() {
            @Override
            public void accept(StepRedoubleBean walkRedouble) throws Exception {
                if (view != null) {
                    view.onStepRedoubleSuccess(walkRedouble);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onStepRedoubleError(throwable);
                }
            }
        }));
    }
}
