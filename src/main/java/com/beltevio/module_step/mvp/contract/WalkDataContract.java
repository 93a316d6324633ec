/*
 * MVP contract for body-measure calculations. The presenter takes gender plus raw height, weight
 * and age strings, and loads BMI history. The view's callbacks carry a float, a float with a
 * string, or database rows.
 */
package com.beltevio.module_step.mvp.contract;

import com.ralrobex.lib_base.base.MvpPresenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.lib_common.db.DBHelper;

import java.util.List;

public interface WalkDataContract {

    interface View extends MvpView {
        default void onFloatValue(float f) {}
        void onFloatStringValue(float f, String s);
        default void onFloatStringChanged(float f, String s) {}
        void onDbRecordsLoaded(List<DBHelper.HealthRecord.HealthRecordRow> records);
    }

    /**
     * Only onFloatStringValue and onDbRecordsLoaded are abstract. The other two default to doing
     * nothing.
     */
    interface View2 extends MvpView {
        default void onFloatValue(float f) {}
        void onFloatStringValue(float f, String s);
        default void onFloatStringChanged(float f, String s) {}
        void onDbRecordsLoaded(List<DBHelper.HealthRecord.HealthRecordRow> records);
    }

    interface Presenter extends MvpPresenter<View2> {
        /**
         * Returns its tip text directly instead of through a view callback, as does getBfrTips.
         */
        String getBmiTips(float bmi);
        String getBfrTips(int gender, int age, float value);
        void calculateBmr(int gender, String heightStr, String weightStr, String ageStr);
        void calculateBfr(int gender, String heightStr, String weightStr, String ageStr);
        void calculateBmi(String heightStr, String weightStr);
        void loadBmiHistory();
    }
}
