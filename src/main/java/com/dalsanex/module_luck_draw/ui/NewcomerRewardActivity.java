/*
 * Shows the newcomer reward result. The patch list from the intent fills a reward grid, and the
 * result's flow scene id fills a flow ad. After 200 ms a five-second 0 to 100 progress animation
 * runs with the confirm button hidden. At six seconds the animation is cancelled and the confirm
 * and close buttons appear. Confirm reports and closes, close just closes, and back does nothing.
 */
package com.dalsanex.module_luck_draw.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralrobex.lib_base.base.BaseDialogActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerResultBean;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.adapter.RewardAdapter;

import java.util.List;

public class NewcomerRewardActivity extends BaseDialogActivity {
    /**
     * 确认按钮
     */
    TextView confirmButton;
    FrameLayout progressContainer;
    /**
     * 进度条
     */
    ProgressBar progressBar;

    /**
     * 进度条动画
     */
    private ValueAnimator progressAnimator;
    ImageView closeButton;


    /**
     * Hides confirm and shows the bar while the listeners drive it from 0 to 100 over five
     * seconds.
     */
    private void startLoadingAnimator() {
        confirmButton.setVisibility(View.INVISIBLE);
        progressContainer.setVisibility(View.VISIBLE);
        progressAnimator = ValueAnimator.ofInt(0, 100).setDuration(5000L);
        progressAnimator.addUpdateListener(new NewcomerRewardProgressListener(this));
        progressAnimator.addListener(new NewcomerRewardAnimatorEndListener(this));
        progressAnimator.start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_activity_newcomer_reward;
    }

    @Override
    protected List initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        NewcomerResultBean newcomerResultBean = getIntent().getParcelableExtra("newcomerResultBean");
        // Without a result there is nothing to show, so the screen closes.
        if (newcomerResultBean == null) {
            finish();
            return;
        }
        //奖励
        RecyclerView rewardRv = findViewById(R.id.rv_reward);
        rewardRv.addItemDecoration(new RewardAdapter.RewardGridDecoration());
        RewardAdapter adapter = new RewardAdapter();
        rewardRv.setAdapter(adapter);
        adapter.submitList(newcomerResultBean.patch_list);

        //确定按钮
        confirmButton = findViewById(R.id.tv_confirm);
        //广告进度条相关的控件
        progressContainer = findViewById(R.id.fl_progress);
        progressBar = findViewById(R.id.pb_progressBar);

        closeButton = findViewById(R.id.iv_close);
        //关闭
        closeButton.setOnClickListener(v -> finish());
        //确认
        confirmButton.setOnClickListener(v -> {
            //确认点击 上报
            ServiceLocator.getReportServiceProvider().report(new NewcomerRewardParams(this));
            // Confirm reports before closing; the close icon closes without a report.
            finish();
        });
        //规则
        TextView rulesTv = findViewById(R.id.tv_rules);
        rulesTv.setOnClickListener(v -> {
            RouteNavigator.navigateToWebView(WebUrls.getExtraUrl(), "", getRUrl());
        });

        //广告填充
        LinearLayout adContainer = findViewById(R.id.ll_ad);
        // When this screen is opened from NewcomerActivity, flowSceneId was set there just before
        // the start.
        ServiceLocator.getCommonAdProvider().showFlowAd(true, false, newcomerResultBean.flowSceneId, this, adContainer, new NewcomerRewardAdListener(this));

        //延迟200ms开始加载动画
        adContainer.postDelayed(this::startLoadingAnimator, 200L);

        //6s后结束进度条，显示按钮
        adContainer.postDelayed(() -> {
            // The animation starts at 200 ms and runs until about 5.2 s, so at 6 s it has normally
            // finished and the cancel only makes sure it has stopped.
            if (confirmButton == null || closeButton == null || progressContainer == null) {
                return;
            }
            //结束进度条动画
            if (progressAnimator != null) {
                // The buttons appear only if the animator was created; otherwise they stay hidden.
                progressAnimator.cancel();
                confirmButton.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                progressContainer.setVisibility(View.INVISIBLE);
            }
        }, 6_000L);
    }

    /**
     * Back is ignored, so confirm and close are the only ways out.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    protected String getPath() {
        return "new_gift_cash_get";
    }

    /**
     * Does nothing with a null context; the result travels under the newcomerResultBean key that
     * initView reads.
     */
    public static void start(Context context, String url, NewcomerResultBean newcomerResultBean) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, NewcomerRewardActivity.class);
        intent.putExtra("rurl", url);
        intent.putExtra("newcomerResultBean", newcomerResultBean);
        context.startActivity(intent);
    }

}
