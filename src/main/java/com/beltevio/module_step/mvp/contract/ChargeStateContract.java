/*
 * MVP contract for charge state. The presenter offers loadToday and toggleTimer. Results come back
 * as a pair of second counts and a boolean state.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;

public interface ChargeStateContract {

    interface View extends MvpView {
        void onIntPairChanged(int elapsedSeconds, int baseSeconds);
        void onStateChanged(boolean b);
    }

    interface View2 extends MvpView {
        void onIntPairChanged(int elapsedSeconds, int baseSeconds);
        void onStateChanged(boolean b);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadToday();
        void toggleTimer();
    }
}
