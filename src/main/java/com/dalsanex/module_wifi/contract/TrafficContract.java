/*
 * Declares the view and presenter for traffic queries: queryTraffic takes a Context and start and
 * end times as longs, and the view receives a list of TrafficBean.
 */
package com.dalsanex.module_wifi.contract;

import android.content.Context;

import com.ralrobex.lib_base.base.Presenter;
import com.ralrobex.lib_base.base.MvpView;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;

import java.util.List;

public interface TrafficContract {

    interface TrafficView extends MvpView {
        void onTrafficLoaded(List<TrafficBean> list);
    }

    interface TrafficPresenter extends Presenter<TrafficView> {
        void queryTraffic(Context context, long startTime, long endTime);
    }
}
