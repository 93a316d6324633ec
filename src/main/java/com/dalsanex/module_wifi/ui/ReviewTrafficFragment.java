package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.UsageStatsUtils;
import com.ralrobex.beltevio_api.bean.wifi.TrafficBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.TrafficContract;
import com.dalsanex.module_wifi.presenter.TrafficPresenter;
import com.dalsanex.module_wifi.ui.adapter.TrafficAdapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@Route(path = "/wifi/fragment_review_traffic")
public class ReviewTrafficFragment extends BaseFragment implements TrafficContract.TrafficView {

    private TrafficContract.TrafficPresenter presenter;
    private TrafficAdapter trafficAdapter;
    private TextView totalText;
    private TextView permissionText;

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
        totalText = view.findViewById(R.id.tv_total);
        permissionText = view.findViewById(R.id.tv_permission);
        permissionText.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
        RecyclerView trafficList = view.findViewById(R.id.rv_traffic);
        trafficList.setLayoutManager(new LinearLayoutManager(getContext()));
        trafficAdapter = new TrafficAdapter();
        trafficList.setAdapter(trafficAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted = UsageStatsUtils.hasUsageAccess(getContext());
        permissionText.setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            Calendar calendar = Calendar.getInstance();
            long end = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            presenter.queryTraffic(getContext(), calendar.getTimeInMillis(), end);
        }
    }

    @Override
    public void onTrafficLoaded(List<TrafficBean> list) {
        long total = 0L;
        for (TrafficBean bean : list) {
            total += bean.rxBytes + bean.txBytes;
        }
        totalText.setText(Formatter.formatFileSize(getContext(), total));
        trafficAdapter.submitWithTotal(total, list);
    }
}
