package com.dalsanex.module_wifi.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.AppUsageContract;
import com.dalsanex.module_wifi.presenter.UsageStatsPresenter;
import com.dalsanex.module_wifi.ui.adapter.AppUsageAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Today's usage time per app. The total is the sum of the entries' durations.
 */
@Route(path = "/wifi/fragment_review_app_usage")
public class ReviewAppUsageFragment extends TodayUsageFragment implements AppUsageContract.AppUsageView {

    private AppUsageContract.AppUsagePresenter presenter;
    private AppUsageAdapter usageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_review_app_usage;
    }

    @Override
    public String getPath() {
        return "review_app_usage";
    }

    @Override
    protected List createPresenters() {
        presenter = new UsageStatsPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView(View view) {
        // initTotal must run here, because onResume and onAppUsageLoaded use the views it binds.
        initTotal(view);
        RecyclerView usageList = view.findViewById(R.id.rv_app_usage);
        usageList.setLayoutManager(new LinearLayoutManager(getContext()));
        usageAdapter = new AppUsageAdapter();
        usageList.setAdapter(usageAdapter);
    }

    @Override
    void queryToday(long begin, long end) {
        presenter.queryAppUsage(getContext(), begin, end);
    }

    @Override
    public void onAppUsageLoaded(List<AppUsageBean> list) {
        long total = 0L;
        for (AppUsageBean bean : list) {
            // Durations are in milliseconds, as the division below assumes.
            total += bean.duration;
        }
        // For example, 5,400,000 ms shows 1 hour 30 minutes. Seconds are dropped, and the hour
        // count is not capped.
        totalText.setText(String.format("%s小时%s分钟", total / 1000 / 60 / 60, total / 1000 / 60 % 60));
        // The adapter gets the same total that is shown above the list.
        usageAdapter.submitWithTotal(total, list);
    }
}
