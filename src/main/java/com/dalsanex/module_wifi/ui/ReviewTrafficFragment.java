package com.dalsanex.module_wifi.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.TrafficContract;
import com.dalsanex.module_wifi.presenter.TrafficPresenter;
import com.dalsanex.module_wifi.ui.adapter.TrafficAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Today's traffic per app. The total counts received and sent bytes together.
 */
@Route(path = "/wifi/fragment_review_traffic")
public class ReviewTrafficFragment extends TodayUsageFragment implements TrafficContract.TrafficView {

    private TrafficContract.TrafficPresenter presenter;
    private TrafficAdapter trafficAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_traffic;
    }

    @Override
    public String getPath() {
        return "review_traffic";
    }

    @Override
    protected List createPresenters() {
        presenter = new TrafficPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        // initTotal must run here, because onResume and onTrafficLoaded use the views it binds.
        initTotal(view);
        RecyclerView trafficList = view.findViewById(R.id.rv_traffic);
        trafficList.setLayoutManager(new LinearLayoutManager(getContext()));
        trafficAdapter = new TrafficAdapter();
        trafficList.setAdapter(trafficAdapter);
    }

    @Override
    void queryToday(long begin, long end) {
        presenter.queryTraffic(getContext(), begin, end);
    }

    @Override
    public void onTrafficLoaded(List<TrafficBean> list) {
        long total = 0L;
        for (TrafficBean bean : list) {
            // For example, 3 MB received plus 1 MB sent adds 4 MB to the total.
            total += bean.rxBytes + bean.txBytes;
        }
        // The total uses the same megabytes format as the adapter.
        totalText.setText(TrafficAdapter.megabytes(total));
        trafficAdapter.submitWithTotal(total, list);
    }
}
