package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.step.HealthTipsBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;

import java.util.List;

public interface WalkHomeContract {

    interface View extends MvpView {
        void onWalkHomeValue(int value);
        void onWalkRankLoaded(WalkRankBean rankBean);
        void onHealthTipsLoaded(List<HealthTipsBean> tipsBeans);
        default void onCounterArrays(int[] arr, int i, int[] arr1) {}
        default void onCounterNames(String[] sArr) {}
    }

    interface Presenter extends MvpPresenter<WalkHomeContract.View> {
        void loadValue(int period);
        void loadValueRange(int start, int end);
        void loadRank();
        void loadHealthTips();
        void init();
    }
}
