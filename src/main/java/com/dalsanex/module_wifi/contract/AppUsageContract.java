/*
 * Declares the view and presenter for app usage queries: queryAppUsage takes a Context and start
 * and end times as longs, and the view receives a list of AppUsageBean.
 */
package com.dalsanex.module_wifi.contract;

import android.content.Context;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;

import java.util.List;

public interface AppUsageContract {

    interface AppUsageView extends MvpView {
        void onAppUsageLoaded(List<AppUsageBean> list);
    }

    interface AppUsagePresenter extends Presenter<AppUsageView> {
        void queryAppUsage(Context context, long startTime, long endTime);
    }
}
