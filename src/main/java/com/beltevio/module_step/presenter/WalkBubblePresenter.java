/*
 * Presenter for the walking wallet screen: each method sends one ApiHelper request, registers its
 * disposable with addDisposable, and after a null check hands the bean or the error to a matching
 * view callback. The bubble calls pass the caller's index or step value through to both callbacks,
 * so the view can tell apart responses that overlap. Only loadWalkRecord keeps state,
 * lastRecordPage, which it uses to skip repeated or lower values.
 */
package com.beltevio.module_step.presenter;

import com.ralrobex.lib_base.base.BasePresenter;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.beltevio.module_step.mvp.contract.WalletStepContract;

import io.reactivex.functions.Consumer;

public class WalkBubblePresenter extends BasePresenter<WalletStepContract.View> implements WalletStepContract.Presenter {
    /**
     * Highest stepRecord value the server has accepted; it starts at 0 and changes only on
     * success, so a failed request can be retried with the same value.
     */
    private int lastRecordPage;
    @Override
    public void loadStepCntBubble(int index, int stepCnt) {
        // Only stepCnt goes into the request; index is captured by the callbacks and returned to
        // the view with the result or the error.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().stepCntBubble(ApiHelper.getText(new StepCntBubbleParams(this, stepCnt))), new Consumer<StepCntBubbleBean>() {
            @Override
            public void accept(StepCntBubbleBean stepBubble) throws Exception {
                if (view != null) {
                    view.onStepBubbleLoaded(index, stepCnt, stepBubble);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onIndexedError(index, throwable);
                }
            }
        }));
    }
    @Override
    public void bubbleToSpeed() {
        // Failures here are reported through onWalletIndexError, not through a bubble-specific
        // callback.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bubbleToSpeed(), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                if (view != null) {
                    view.onBaseResult(baseBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWalletIndexError(throwable);
                }
            }
        }));
    }
    @Override
    public void loadWithdrawProgress() {
        // The withdraw progress goes to onWithdrawProgressLoaded, and errors go to
        // onWithdrawProgressError.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().dailyWithdrawGetProgress(), new Consumer<WithdrawProgressBean>() {
            @Override
            public void accept(WithdrawProgressBean withdrawProgress) throws Exception {
                if (view != null) {
                    view.onWithdrawProgressLoaded(withdrawProgress);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWithdrawProgressError(throwable);
                }
            }
        }));
    }
    @Override
    public void loadWalk() {
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().loadWalk(), new Consumer<LoadWalkBean>() {
            @Override
            public void accept(LoadWalkBean loadWalk) throws Exception {
                if (view != null) {
                    view.onWalkLoaded(loadWalk);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWalkLoadError(throwable);
                }
            }
        }));
    }

    @Override
    public void reportBubble(int step, String id) {
        // Only id is sent; step is captured and echoed back to the view in both callbacks.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().bubbleReport(ApiHelper.getText(new BubbleIdParams(this, id))), new Consumer<BubbleReportBean>() {
            @Override
            public void accept(BubbleReportBean bubbleReport) throws Exception {
                if (view != null) {
                    view.onBubbleReported(step, bubbleReport);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onBubbleError(step, throwable);
                }
            }
        }));
    }

    @Override
    public void loadWalletIndex() {
        // Uses the walletIndex1 endpoint; its failures go to onWalletError, unlike
        // bubbleToSpeed's.
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walletIndex1(), new Consumer<WalletIndexBean>() {
            @Override
            public void accept(WalletIndexBean walletIndex) throws Exception {
                if (view != null) {
                    view.onWalletIndexLoaded(walletIndex);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onWalletError(throwable);
                }
            }
        }));
    }

    @Override
    public void loadWalkRecord(int stepRecord) {
        // For example, after a success with 3, calls with 3 or 2 return at once while 4 is sent;
        // values of 0 or below are never sent, and two calls with 4 made before either succeeds
        // are both sent.
        if (stepRecord <= lastRecordPage) return;
        addDisposable(ApiHelper.toSubscribe(ApiHelper.getRequest().walkRecord(ApiHelper.getText(new WalkRecordParams(this, stepRecord))), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean stepGoldBean) throws Exception {
                // Updated before the view check, so the accepted value is kept even when no view
                // is attached.
                lastRecordPage = stepRecord;
                if (view != null) {
                    view.onBaseAction(stepGoldBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.onStepError(throwable);
                }
            }
        }));
    }
}
