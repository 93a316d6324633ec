/*
 * MVP contract for the walk rank. loadWalkRank delivers a WalkRankBean through View2's
 * showWalkRank, since the presenter is bound to View2 rather than View.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;

public interface WalkRankContract {
    interface View extends MvpView {
        void onWalkRankShown(WalkRankBean rankBean);
    }

    interface View2 extends MvpView {
        void showWalkRank(WalkRankBean rankBean);
    }

    interface Presenter extends MvpPresenter<WalkRankContract.View2> {
        void loadWalkRank();
    }
}
