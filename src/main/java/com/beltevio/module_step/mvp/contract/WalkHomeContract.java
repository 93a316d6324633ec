/*
 * MVP contract for the walk home screen. The presenter switches tabs, saves a day's steps, and
 * loads the walk rank and week records. It answers through the view's value, rank, tips and chart
 * callbacks.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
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

    /**
     * The presenter's view type. Besides its three abstract callbacks, it adds no-op defaults for
     * week records, rows and columns. View offers counter arrays and names instead.
     */
    interface View2 extends MvpView {
        void onWalkHomeValue(int value);
        void onWalkRankLoaded(WalkRankBean rankBean);
        void onHealthTipsLoaded(List<HealthTipsBean> tipsBeans);
        default void onWeekRecordsLoaded(List<StepRecord.Entry> records) {}
        default void onRowsLoaded(int[] arr, int i, int[] arr1) {}
        default void onColsLoaded(String[] sArr) {}
    }

    interface Presenter extends MvpPresenter<WalkHomeContract.View2> {
        void switchTab(int position);
        void saveDailyRecord(int tab, int steps);
        void loadWalkRank();
        void loadWeekRecords();
        void init();
    }
}
