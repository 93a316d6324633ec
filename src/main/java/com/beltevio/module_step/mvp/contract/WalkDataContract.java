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

    interface Presenter extends MvpPresenter<View> {
        String formatValue(float f);
        String formatValue(int i, int i2, float f);
        void saveRecord(int i, String s, String s2, String s3);
        void queryRecords(int i, String s, String s2, String s3);
        void setWalkGoal(String key, String value);
        void refresh();
    }
}
