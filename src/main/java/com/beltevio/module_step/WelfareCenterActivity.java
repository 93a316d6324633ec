/*
 * Shows the welfare center screen: a seven-day sign-in strip, an optional banner and two task
 * lists for recommended activities and limited missions. initView binds the views and adapters,
 * then calls loadData, which asks the DailySignPresenter for welfare data and daily sign data. The
 * presenter answers through onWelfareLoaded and onDailySign, which render into the views bound
 * earlier, so those callbacks rely on initView having run. Both error callbacks show the
 * throwable's message as a toast.
 */
package com.beltevio.module_step;

import android.graphics.Color;
import android.support.v4.text.HtmlCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.beltevio.module_step.mvp.contract.WelfareContract;
import com.beltevio.module_step.presenter.DailySignPresenter;
import com.beltevio.module_step.adapter.TaskAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 福利中心
 */
@Route(path = "/step/activity_welfare_center")
public class WelfareCenterActivity extends BaseActivity implements WelfareContract.View2 {

    /**
     * Created in initPresenter and returned there as the only entry in the presenter list.
     */
    private WelfareContract.Presenter presenter;
    private ImageView bannerImage;
    private TextView signTitleView;
    /**
     * The four day arrays share one index: slot i holds the views for day i+1. They are bound in
     * initView and filled by renderSignDays.
     */
    private final LinearLayout[] dayLayouts = new LinearLayout[7];
    private final ImageView[] dayIcons = new ImageView[7];
    private final TextView[] dayTitles = new TextView[7];
    private final TextView[] dayRewards = new TextView[7];

    private LinearLayout recommendActivityLayout;
    private TaskAdapter recommendAdapter;
    private RecyclerView recommendRecyclerView;

    private LinearLayout limitedMissionLayout;
    private TaskAdapter limitedMissionAdapter;
    private RecyclerView limitedMissionRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_activity_welfare_center;
    }

    @Override
    protected List initPresenter() {
        presenter = new DailySignPresenter();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.module_step_welfare_center);
        signTitleView = findViewById(R.id.tv_sign_title);
        bannerImage = findViewById(R.id.iv_banner);
        dayLayouts[0] = findViewById(R.id.ll_day1);
        dayIcons[0] = findViewById(R.id.iv_day1);
        dayTitles[0] = findViewById(R.id.tv_day1);
        dayRewards[0] = findViewById(R.id.tv_day1_reward);
        dayLayouts[1] = findViewById(R.id.ll_day2);
        dayIcons[1] = findViewById(R.id.iv_day2);
        dayTitles[1] = findViewById(R.id.tv_day2);
        dayRewards[1] = findViewById(R.id.tv_day2_reward);
        dayLayouts[2] = findViewById(R.id.ll_day3);
        dayIcons[2] = findViewById(R.id.iv_day3);
        dayTitles[2] = findViewById(R.id.tv_day3);
        dayRewards[2] = findViewById(R.id.tv_day3_reward);
        dayLayouts[3] = findViewById(R.id.ll_day4);
        dayIcons[3] = findViewById(R.id.iv_day4);
        dayTitles[3] = findViewById(R.id.tv_day4);
        dayRewards[3] = findViewById(R.id.tv_day4_reward);
        dayLayouts[4] = findViewById(R.id.ll_day5);
        dayIcons[4] = findViewById(R.id.iv_day5);
        dayTitles[4] = findViewById(R.id.tv_day5);
        dayRewards[4] = findViewById(R.id.tv_day5_reward);
        dayLayouts[5] = findViewById(R.id.ll_day6);
        dayIcons[5] = findViewById(R.id.iv_day6);
        dayTitles[5] = findViewById(R.id.tv_day6);
        dayRewards[5] = findViewById(R.id.tv_day6_reward);
        dayLayouts[6] = findViewById(R.id.ll_day7);
        dayIcons[6] = findViewById(R.id.iv_day7);
        dayTitles[6] = findViewById(R.id.tv_day7);
        dayRewards[6] = findViewById(R.id.tv_day7_reward);

        // 推荐活动
        recommendActivityLayout = findViewById(R.id.ll_recommend_activity);

        // Each adapter gets the screen path and its own section label. Clicking a task opens its
        // url in the web view, with the other two arguments left empty.
        recommendAdapter = new TaskAdapter(getPath(), "推荐活动");
        recommendAdapter.setOnTaskClickListener(task -> RouteNavigator.navigateToWebView(task.url, "", ""));

        recommendRecyclerView = findViewById(R.id.rv_recommend_activity);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recommendRecyclerView.setNestedScrollingEnabled(false);
        recommendRecyclerView.setAdapter(recommendAdapter);

        // 限时任务
        limitedMissionLayout = findViewById(R.id.ll_limited_mission);

        limitedMissionAdapter = new TaskAdapter(getPath(), "限时任务");
        limitedMissionAdapter.setOnTaskClickListener(task -> RouteNavigator.navigateToWebView(task.url, "", ""));

        limitedMissionRecyclerView = findViewById(R.id.rv_limited_mission);
        limitedMissionRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        limitedMissionRecyclerView.setNestedScrollingEnabled(false);
        limitedMissionRecyclerView.setAdapter(limitedMissionAdapter);

        // Data is requested only after every view and adapter above is bound, since the callbacks
        // write into them.
        loadData();
    }

    @Override
    public void onWelfareError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Skips both requests while no presenter exists.
        if (presenter != null) {
            presenter.loadWelfare();
            presenter.loadDailySign();
        }
    }

    /**
     * Expects bean.signAwardList to hold at least seven entries; a shorter list makes get throw.
     * nextCashMsg is parsed as HTML in legacy mode before it is shown as the title.
     */
    private void renderSignDays(DailySignBean bean) {
        //签到标题文案
        signTitleView.setText(HtmlCompat.fromHtml(bean.nextCashMsg, HtmlCompat.FROM_HTML_MODE_LEGACY));

        for (int index = 0; index < 7; index++) {
            DailySignBean.SignAward signAward = bean.signAwardList.get(index);

            LinearLayout dayLayout = dayLayouts[index];
            ImageView dayIcon = dayIcons[index];
            TextView dayTitle = dayTitles[index];
            TextView dayReward = dayRewards[index];

            dayTitle.setText(signAward.title);
            // A selected value of "1" marks a signed day: the signed background and icon, a title
            // in opaque red ARGB, and hidden reward text. Any other value, null included, takes
            // the unsigned branch.
            if ("1".equals(signAward.selected)) {
                //已签到
                dayLayout.setBackgroundResource(R.drawable.module_step_bg_welfare_signed);
                dayIcon.setImageResource(R.mipmap.module_step_ic_welfare_signed);
                dayTitle.setTextColor(0xFFDE0000);
                dayReward.setVisibility(View.GONE);
            } else {
                // 未签到
                dayLayout.setBackgroundResource(R.drawable.module_step_bg_welfare_no_sign);
                dayTitle.setTextColor(Color.WHITE);
                dayReward.setVisibility(View.VISIBLE);
                // Type "1" shows the amount with a plus sign and the currency string, for example
                // num "0.5" becomes "+0.5" followed by R.string.rmb. Other types show num
                // unchanged, with the coin icon.
                if ("1".equals(signAward.type)) {
                    //现金奖励
                    dayReward.setText("+" + signAward.num + getString(R.string.rmb));
                    dayIcon.setImageResource(R.mipmap.module_step_ic_welfare_no_sign_cash);
                } else {
                    //非现金奖励
                    dayReward.setText(signAward.num);
                    dayIcon.setImageResource(R.mipmap.module_step_ic_welfare_no_sign_coin);
                }
            }
        }
    }

    @Override
    public void onDailySign(DailySignBean bean) {
        renderSignDays(bean);
    }

    // 请求福利数据回调
    @Override
    public void onWelfareLoaded(WelfareBean bean) {
        renderWelfare(bean);
    }

    private void renderWelfare(WelfareBean bean) {
        //banner广告
        if (!"1".equals(bean.adBanner.adSwitch)) {
            bannerImage.setVisibility(View.GONE);
        } else {
            bannerImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(bean.adBanner.img).into(bannerImage);
            // The listener captures this bean, so each render replaces the url and report data
            // used on click with those of the latest banner.
            bannerImage.setOnClickListener(v -> {
                ServiceLocator.getReportServiceProvider()
                        .report(new WelfareBannerTrackParams(this, bean));
                RouteNavigator.navigateToWebView(bean.adBanner.url, "", "");
            });
            // A report is sent each time a visible banner is rendered, separate from the one sent
            // on click.
            ServiceLocator.getReportServiceProvider()
                    .report(new WelfareBannerActionTrackParams(this, bean));
        }
        // Each section header is hidden or shown together with its list. An empty task list hides
        // both without submitting, so the adapter keeps its earlier content out of sight.
        if (EmptyUtil.isEmpty(bean.dailyTask)) {
            recommendActivityLayout.setVisibility(View.GONE);
            recommendRecyclerView.setVisibility(View.GONE);
        } else {
            recommendActivityLayout.setVisibility(View.VISIBLE);
            recommendRecyclerView.setVisibility(View.VISIBLE);
            recommendAdapter.submitList(bean.dailyTask);
        }
        if (EmptyUtil.isEmpty(bean.tmpActive)) {
            limitedMissionLayout.setVisibility(View.GONE);
            limitedMissionRecyclerView.setVisibility(View.GONE);
        } else {
            limitedMissionLayout.setVisibility(View.VISIBLE);
            limitedMissionRecyclerView.setVisibility(View.VISIBLE);
            limitedMissionAdapter.submitList(bean.tmpActive);
        }
    }

    @Override
    public void onWelfareIgnoredError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }

    @Override
    protected String getPath() {
        return "task_benefit";
    }
}
