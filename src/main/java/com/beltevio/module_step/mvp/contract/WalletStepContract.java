/*
 * MVP contract for the walk and wallet page. The presenter loads the wallet index, withdraw
 * progress, step-count bubbles, walk data and records; it also reports bubbles and requests
 * speed-ups. Each request has its own result and error callbacks, several of them keyed by a type
 * or position.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

public interface WalletStepContract {
    interface View extends MvpView {
        void onStepBubbleLoaded(int type, int position, StepCntBubbleBean bubble);
        void onBubbleReported(int position, BubbleReportBean bubble);
        void onBubbleError(int type, Throwable e);
        void onBaseResult(BaseBean bean);
        void onWalletIndexLoaded(WalletIndexBean indexBean);
        void onWalkLoaded(LoadWalkBean walkBean);
        void onWithdrawProgressLoaded(WithdrawProgressBean progressBean);
        void onIndexedError(int type, Throwable e);
        void onWalletError(Throwable e);
        void onBaseAction(BaseBean bean);
        void onWalkLoadError(Throwable e);
        void onWalletIndexError(Throwable e);
        void onWithdrawProgressError(Throwable e);
        void onStepError(Throwable e);
    }

    /**
     * Bound to View, whose fourteen callbacks are all abstract. reportBubble and bubbleToSpeed are
     * the calls the ad callbacks make after a verified reward or a successful speed-up ad.
     */
    interface Presenter extends MvpPresenter<WalletStepContract.View> {
        void reportBubble(int position, String bubbleId);
        void loadWalletIndex();
        void loadWithdrawProgress();
        void loadStepCntBubble(int index, int stepCnt);
        void bubbleToSpeed();
        void loadWalkRecord(int stepRecord);
        void loadWalk();
    }
}
