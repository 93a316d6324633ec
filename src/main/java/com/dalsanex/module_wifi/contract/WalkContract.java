/*
 * Declares the walk screen's view and presenter. The presenter has six requests: loading walk
 * data, loading withdrawal progress, requesting a bubble, bubbleToSpeed, submitting an action by
 * id and code, and starting tracking with a Context. The view has success and error callbacks for
 * walk data, the wallet, withdrawal, bubbles and actions, plus a switch result.
 */
package com.dalsanex.module_wifi.contract;

import android.content.Context;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;

public interface WalkContract {

    interface WalkView extends MvpView {

        void onWalkLoaded(LoadWalkBean bean);
        void onWalkLoadError(Throwable t);
        void onWalletError(Throwable t);
        void onWalkWalletLoaded(WalletIndexBean bean);
        void onWithdrawError(Throwable t);
        void onWithdrawProgressLoaded(WithdrawProgressBean bean);
        void onWalkBubbleError(Throwable t);
        /**
         * Bubble results carry an int number as well as the BubbleReportBean.
         */
        void onWalkBubbleReported(int number, BubbleReportBean bean);
        /**
         * The action failure callback takes an int id, as submitWalkAction does, next to the
         * error.
         */
        void onWalkActionError(int id, Throwable t);
        void onWalkActionSuccess(BaseBean bean);
        void onWalkSwitchResult(boolean _switch);

    }

    interface WalkPresenter extends Presenter<WalkView> {

        void loadWalk();
        void loadWithdrawProgress();
        void requestWalkBubble();
        void bubbleToSpeed();
        void submitWalkAction(int id, String code);
        void startWalkTracking(Context context);
    }
}
