/*
 * A read-only step statistics list. initView builds StepStatisticsBean items from the rows
 * AppSourceTracker returns for a count of 30 and submits them once to a StepStatisticsAdapter.
 * Nothing reloads the list after that. start opens the screen with an rurl extra and does nothing
 * for a null context.
 */
package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.widget.RecyclerView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.db.DBHelper.StepRecord;
import com.ralrobex.beltevio_api.bean.step.StepStatisticsBean;
import com.beltevio.module_step.adapter.StepStatisticsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReviewStepStatisticsActivity extends BaseActivity {

    public static void start(Context context, String rurl) {
        if (context != null) {
            Intent intent = new Intent(context, ReviewStepStatisticsActivity.class);
            intent.putExtra("rurl", rurl);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_review_step_statistics;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.module_step_steps_statistics);
        RecyclerView historyView = findViewById(R.id.rv_step_statistics);
        // It is typed as ListAdapter so that submitList can take the converted list directly.
        ListAdapter<StepStatisticsBean, StepStatisticsAdapter.Holder> historyAdapter = new StepStatisticsAdapter();
        historyView.setAdapter(historyAdapter);
        historyAdapter.submitList(loadStepStatistics());
    }

    // Step records of the last 30 days, marked complete when the target was reached
    private List<StepStatisticsBean> loadStepStatistics() {
        final List<StepRecord.StepRecordRow> rows = AppSourceTracker.getInstance().getRecentStepRecords(30);
        final List<StepStatisticsBean> result = new ArrayList<>();

        // The items keep the order of the rows as returned, and no rows give an empty list.
        for (final StepRecord.StepRecordRow row : rows) {
            final StepStatisticsBean item = new StepStatisticsBean();
            item.date = row.date;
            item.steps = row.steps;
            // A day counts as complete when the steps meet or pass the target: 6000 of 6000 is
            // complete, and 5999 is not.
            item.complete = item.steps >= row.target;
            result.add(item);
        }

        return result;
    }
}
