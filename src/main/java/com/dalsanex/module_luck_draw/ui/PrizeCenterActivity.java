/*
 * Shows a list of prizes and reloads it through a presenter each time the screen resumes. Callers
 * open it with start, which puts three string extras on the intent; initView reads two of them and
 * passes them to the adapter's click listener. The presenter answers through the view callbacks:
 * an empty or null list shows a tip and clears the adapter, while errors and exchange results
 * appear as toasts. On destroy a report is sent before the base teardown runs.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.widget.recycleview.CommDecoration;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.adapter.PrizeAdapter;
import com.dalsanex.module_luck_draw.contract.PrizeCenterContract;
import com.dalsanex.module_luck_draw.presenter.BonusWithdrawPresenterImpl;

import java.util.Collections;
import java.util.List;

public class PrizeCenterActivity extends BaseActivity implements PrizeCenterContract.PrizeCenterView {

    PrizeCenterContract.PrizeCenterPresenter presenter;
    private PrizeAdapter adapter;
    private TextView emptyTips;

    public static void start(Context context, String rurl, String bindStats,
        String alertSceneIdForWithdraw) {
        // A null context returns without starting anything.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, PrizeCenterActivity.class);
        intent.putExtra("rurl", rurl);
        intent.putExtra("bind_stats", bindStats);
        intent.putExtra("alertSceneIdForWithdraw", alertSceneIdForWithdraw);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_prize_center;
    }

    @Override
    protected List initPresenter() {
        // The field must be set here because onResume calls requestPrizeCenter on it; the returned
        // list holds only this one presenter.
        presenter = new BonusWithdrawPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        String bindStats = getIntent().getStringExtra("bind_stats");
        String alertSceneIdForWithdraw = getIntent()
            .getStringExtra("alertSceneIdForWithdraw");
        tvTitle.setText(R.string.module_luck_draw_prize_center);
        emptyTips = findViewById(R.id.tv_tips);
        CommDecoration commDecoration = new CommDecoration(getApplicationContext(), 1);
        // The divider is 10dp tall but transparent, so items are spaced apart without a visible
        // line.
        commDecoration.setHeight(DensityUtil.dp2px(getApplicationContext(), 10));
        commDecoration.setDivider(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView recyclerView = findViewById(R.id.rv_prize_list);
        adapter = new PrizeAdapter();
        recyclerView.addItemDecoration(commDecoration);
        recyclerView.setAdapter(adapter);
        // Either extra may be null if the intent was built without start or start was passed null.
        adapter.setListener(
            new PrizeCenterItemClickListener(this, alertSceneIdForWithdraw, bindStats));
    }

    @Override
    protected String getPath() {
        return "gift_reward";
    }

    @Override
    protected void onDestroy() {
        // The report is built from this activity and sent before the base class teardown.
        ServiceLocator.getReportServiceProvider()
            .report(new PrizeCenterParamsMap(this));
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the list when the user returns from another screen,
        // not only on first open.
        presenter.requestPrizeCenter();
    }

    @Override
    public void showPrizeCenterError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void showExchangeError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void showPrizeCenter(PrizeCenterBean centerBean) {
        // Null and empty lists both show the tip, and submitList(null) clears earlier rows so a
        // reload that returns nothing leaves no stale items.
        if (centerBean.item_list == null || centerBean.item_list.isEmpty()) {
            emptyTips.setVisibility(View.VISIBLE);
            adapter.submitList(null);
        } else {
            // INVISIBLE hides the tip but keeps its layout space.
            emptyTips.setVisibility(View.INVISIBLE);
            adapter.submitList(centerBean.item_list);
        }
    }

    @Override
    public void showBonus2CashResult(Bonus2CashResultBean resultBean) {
        // Only the result title is shown, and the list is not reloaded here.
        ToastUtils.showToast(resultBean.title);
    }
}
