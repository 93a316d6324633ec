/*
 * Declares the view and presenter for traffic detail queries over a time range, where the loaded
 * callback carries an int type next to the TrafficBean list, as the query takes one.
 */
package com.dalsanex.module_wifi.contract;

import android.content.Context;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;

import java.util.List;

public interface TrafficDetailContract {

    interface TrafficDetailView extends MvpView {
        void onTrafficDetailLoaded(int type,List<TrafficBean> list);
    }

    interface TrafficDetailPresenter extends Presenter<TrafficDetailView> {
        void queryTrafficDetail(Context context, int type, long startTime, long endTime);
    }
}
