/*
 * Pairs each presenter load with a view callback, as TurntablePresenterImpl wires them:
 * loadRoundStep to showStep, loadRoundInfo to showRoundInfo, loadDoubleStep to showDoubleStep and
 * loadStepsByReceive to showStepAll, with any failure going to loadDataError.
 */
package com.weltetro.module_turntable.contract;

import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;

public interface TurntableContract {
    interface TurntablePresenter extends Presenter<TurntableView> {
        void loadRoundStep();
        void loadRoundInfo();
        void loadDoubleStep(String doublingId);

        void loadStepsByReceive(int receive);
    }

    interface TurntableView extends MvpView {
        void loadDataError(String msg);
        void showStep(RoundStep step);
        void showRoundInfo(RoundInfo info);
        void showDoubleStep(RoundStep step);

        void showStepAll(RoundStep step);
    }
}
