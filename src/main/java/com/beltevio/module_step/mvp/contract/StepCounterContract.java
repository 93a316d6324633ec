/*
 * MVP contract for step counting and charts. The presenter switches chart type, saves and shows
 * records, and pushes arrays and names to the view.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;

public interface StepCounterContract {

    interface View extends MvpView {
        void onCounterValue(int value);
        void onCounterArrays(int[] arr, int i, int[] arr1);
        void onCounterNames(String[] sArr);
    }

    /**
     * Receives the single value through onWalkHomeValue, where View names it onCounterValue. The
     * presenter is typed to this interface.
     */
    interface View2 extends MvpView {
        void onWalkHomeValue(int value);
        void onCounterArrays(int[] arr, int i, int[] arr1);
        void onCounterNames(String[] sArr);
    }

    interface Presenter extends MvpPresenter<StepCounterContract.View2> {
        void switchChartType(int type);
        void saveRecord(int stepCount, int calories);
        void showRecords();
        void init();
    }
}
