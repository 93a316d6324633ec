package com.dalsanex.module_wifi.ui;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.util.UsageStatsUtils;
import com.ralrobex.beltevio_api.bean.wifi.AppUsageBean;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.AppUsageContract;
import com.dalsanex.module_wifi.presenter.UsageStatsPresenter;
import com.dalsanex.module_wifi.ui.adapter.AppUsageAdapter;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@Route(path = "/wifi/fragment_review_app_usage")
public class ReviewAppUsageFragment extends BaseFragment implements AppUsageContract.AppUsageView {

    private AppUsageContract.AppUsagePresenter presenter;
    private AppUsageAdapter usageAdapter;
    private TextView totalText;
    private TextView permissionText;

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
        totalText = view.findViewById(R.id.tv_total);
        permissionText = view.findViewById(R.id.tv_permission);
        permissionText.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
        RecyclerView usageList = view.findViewById(R.id.rv_app_usage);
        usageList.setLayoutManager(new LinearLayoutManager(getContext()));
        usageAdapter = new AppUsageAdapter();
        usageList.setAdapter(usageAdapter);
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
            presenter.queryAppUsage(getContext(), calendar.getTimeInMillis(), end);
        }
    }

    @Override
    public void onAppUsageLoaded(List<AppUsageBean> list) {
        long total = 0L;
        for (AppUsageBean bean : list) {
            total += bean.duration;
        }
        totalText.setText(String.format("%s小时%s分钟", total / 1000 / 60 / 60, total / 1000 / 60 % 60));
        usageAdapter.submitWithTotal(total, list);
    }
}
