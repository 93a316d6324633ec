/*
 * Runs the app's main tabbed screen: a ViewPager of fragments, built by FragmentFactory from the
 * route URL, paired with a bottom TabLayout whose labels and icons come from the static tabConfigs
 * map, keyed by each fragment's path. initView re-posts itself every 100 ms until the splash flow
 * has been launched and has finished, then builds the tabs and sets viewReady. After that,
 * onResume asks the presenter for common data while loadBean is still null, and showCommonLoad
 * fills the novice-guide queue and requests the daily sign. A chain of popups runs through
 * showPendingGuides: newcomer reward, sign dialog, font guide, then withdraw guide or wifi
 * enhance. Boolean flags gate the chain, and each dialog's result event, delivered through
 * onRxEvent, resets them; other RxBus tags switch tabs or open settings and update dialogs.
 */
package com.ralrobex.module_main.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.base.BackPressHandler;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.base.BaseApplication;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.base.TabConfig;
import com.ralrobex.lib_base.widget.BottomNavigator.TabItem;
import com.ralrobex.lib_base.widget.BottomNavigator.TabLayout;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_base.widget.FragAdapter;
import com.ralrobex.lib_base.widget.UpdateDialog;
import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.AppStatus;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.module_main.R;
import com.ralrobex.module_main.FragmentFactory;
import com.ralrobex.module_main.mvp.contract.DailySignContract;
import com.ralrobex.module_main.mvp.presenter.DailySignPresenter;
import com.ralrobex.module_main.ui.widget.CustomView;
import com.ralrobex.module_main.ui.widget.FunctionGuideDialog;
import com.ralrobex.module_main.ui.widget.NewcomerRedEnvelopeDialogActivity2;
import com.ralrobex.module_main.ui.widget.SignedDialog4Activity;
import com.ralrobex.beltevio_api.AppState;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.CustomProtocolBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.main.NotificationBean;
import com.provider.lib_provider.magnifier.IMagnifierProvider;
import com.provider.lib_provider.main.IMainTabProvider;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.provider.lib_provider.step.IStepProvider;
import com.provider.lib_provider.wifi.IWifiProvider;
import com.beltevio.lib_task.ITaskRouter;
import com.beltevio.lib_task.TaskFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The route path lets other modules open this screen by route. As IMainTabProvider it also reports
 * the on-screen center of a tab.
 */
@Route(path = "/main/main_activity")
public class MainActivity extends BaseActivity implements IMainTabProvider, DailySignContract.View, FunctionGuideDialog.GuideListener , EasyPermission.PermissionCallbacks {
    /**
     * Both views stay null until initView gets past the splash gate, which is why onBackPressed
     * checks viewPager for null.
     */
    ViewPager viewPager;
    TabLayout tabLayout;

    /**
     * Created in initPresenter; its results come back through showCommonLoad and showDailySign,
     * and their error counterparts.
     */
    private DailySignContract.Presenter presenter;
    /**
     * Pages in tab order; an index in this list is both the ViewPager page and the TabLayout tab.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Null until showCommonLoad; onResume treats null as "common data not loaded yet" and asks
     * again.
     */
    CommonLoadBean loadBean;
    private DailySignBean dailySign;
    private List<NotificationBean.GuideInfo> guideInfos;
    /**
     * Novice guides still to show today; loadNoviceGuides refills it and showFunctionGuide takes
     * one at a time from the head.
     */
    private LinkedList<CommonLoadBean.NoviceGuide> guideQueue;
    /**
     * Becomes true only at the end of initView; until then onResume returns at once, so nothing
     * loads before the tabs exist.
     */
    private boolean viewReady;
    /**
     * Built in buildTabItems, one item per entry of fragments and in the same order.
     */
    ArrayList<TabItem> tabItems;
    int retryCount;

    ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
    private ConstraintLayout rootLayout;

    AtomicBoolean firstLoad = new AtomicBoolean(true);
    /**
     * Maps a fragment path to its tab title, icon and background. buildTabItems dereferences the
     * lookup with no null check, so every path FragmentFactory can return needs an entry here.
     */
    public static HashMap<String, TabConfig> tabConfigs = new HashMap<>();

    static {
        // Several keys share one config (for example MAGNIFIER, MAGNIFIER2 and MAGNIFIER3), so
        // variant pages look the same in the bar; every entry uses the same background selector.
        tabConfigs.put("mine", new TabConfig(R.string.title_wallet, R.drawable.ic_wallet_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("index", new TabConfig(R.string.title_welfare, R.drawable.ic_home_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("MAGNIFIER", new TabConfig(R.string.title_magnifier, R.drawable.ic_magnifire_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("MAGNIFIER2", new TabConfig(R.string.title_magnifier, R.drawable.ic_magnifire_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("MAGNIFIER3", new TabConfig(R.string.title_magnifier, R.drawable.ic_magnifire_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("IMAGE_MAGNIFIER", new TabConfig(R.string.title_image_magnifier, R.drawable.ic_image_magnifire_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("MAGNIFIER_TIPS", new TabConfig(R.string.title_magnifier_tips, R.drawable.ic_magnifire_tips_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("INVITE", new TabConfig(R.string.title_invite, R.drawable.ic_invite_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("FLASHLIGHT", new TabConfig(R.string.title_flashlight, R.drawable.ic_flashlight_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("FONT_SETTING", new TabConfig(R.string.title_font_setting, R.drawable.ic_font_settings_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("new_walk", new TabConfig(R.string.title_walk, R.drawable.ic_walk_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("charge", new TabConfig(R.string.title_charge, R.drawable.ic_charge_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge", new TabConfig(R.string.title_review_charge, R.drawable.ic_review_charge_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge2", new TabConfig(R.string.title_review_charge, R.drawable.ic_review_charge_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge3", new TabConfig(R.string.title_review_charge, R.drawable.ic_review_charge_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge4", new TabConfig(R.string.title_review_charge, R.drawable.ic_review_charge_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_journal", new TabConfig(R.string.title_review_journal_charge, R.drawable.ic_review_charge_journal_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_journal2", new TabConfig(R.string.title_review_journal_charge, R.drawable.ic_review_charge_journal_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_record", new TabConfig(R.string.title_review_journal_record, R.drawable.ic_review_charge_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations2", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations3", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations4", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations5", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations6", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_stations7", new TabConfig(R.string.title_review_stations_charge, R.drawable.ic_review_charge_stations_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_charge_endurance", new TabConfig(R.string.title_review_charge_endurance, R.drawable.ic_review_charge_endurance, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_CHARGE_TIPS", new TabConfig(R.string.title_review_charge_tips, R.drawable.ic_review_charge_tips, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_CHARGE_TIPS2", new TabConfig(R.string.title_review_charge_tips, R.drawable.ic_review_charge_tips, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_CHARGE_TIPS3", new TabConfig(R.string.title_review_charge_tips, R.drawable.ic_review_charge_tips, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_LOCATION_INQUIRY", new TabConfig(R.string.title_review_location_inquiry, R.drawable.ic_review_location_inquiry, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_CHARGE_TIMER", new TabConfig(R.string.title_review_charge_timer, R.drawable.ic_review_charge_timer, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_collected_stations", new TabConfig(R.string.title_review_stations_collected, R.drawable.ic_review_charge_collection_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_collected_stations2", new TabConfig(R.string.title_review_stations_collected, R.drawable.ic_review_charge_collection_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_battery", new TabConfig(R.string.title_battery, R.drawable.ic_review_battery_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_battery2", new TabConfig(R.string.title_battery, R.drawable.ic_review_battery_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_battery3", new TabConfig(R.string.title_battery, R.drawable.ic_review_battery_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_battery4", new TabConfig(R.string.title_battery, R.drawable.ic_review_battery_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("tbk", new TabConfig(R.string.tbk, R.drawable.ic_tbk_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("hundred_wheel", new TabConfig(R.string.module_main_tab_turntable, R.drawable.ic_turntable_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("idiom", new TabConfig(R.string.module_main_tab_idiom, R.drawable.ic_idiom_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("wifi_main", new TabConfig(R.string.module_main_tab_wifi, R.drawable.ic_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("new_wifi", new TabConfig(R.string.module_main_tab_wifi, R.drawable.ic_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("luck_draw", new TabConfig(R.string.module_main_luck_draw, R.drawable.module_main_ic_luck_draw_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("picture", new TabConfig(R.string.title_picture, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk", new TabConfig(R.string.title_walk, R.drawable.ic_review_walk_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_record", new TabConfig(R.string.module_main_tab_walk_record, R.drawable.ic_review_walk_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_step_record", new TabConfig(R.string.module_main_tab_walk_data, R.drawable.ic_review_walk_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_step_record2", new TabConfig(R.string.module_main_tab_walk_data_report, R.drawable.ic_review_walk_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_weight_record", new TabConfig(R.string.module_main_tab_weight_record, R.drawable.ic_review_weight_record_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_mine", new TabConfig(R.string.title_wallet, R.drawable.ic_review_mine_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi", new TabConfig(R.string.module_main_tab_review_wifi, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi_new", new TabConfig(R.string.module_main_tab_review_wifi, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic", new TabConfig(R.string.module_main_tab_review_traffic, R.drawable.ic_review_traffic_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic2", new TabConfig(R.string.module_main_tab_review_traffic2, R.drawable.ic_review_traffic2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic3", new TabConfig(R.string.module_main_tab_review_traffic2, R.drawable.ic_review_traffic2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic4", new TabConfig(R.string.module_main_tab_review_traffic2, R.drawable.ic_review_traffic2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_traffic5", new TabConfig(R.string.module_main_tab_review_traffic2, R.drawable.ic_review_traffic2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_app_usage", new TabConfig(R.string.module_main_tab_review_app_usage, R.drawable.ic_review_app_usage_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_app_usage2", new TabConfig(R.string.module_main_tab_review_app_usage, R.drawable.ic_review_app_usage_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_app_usage3", new TabConfig(R.string.module_main_tab_review_app_usage, R.drawable.ic_review_app_usage_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_app_usage4", new TabConfig(R.string.module_main_tab_review_app_usage, R.drawable.ic_review_app_usage_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_wifi_test", new TabConfig(R.string.module_main_tab_review_wifi_test, R.drawable.ic_review_wifi_test_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("bd_flow", new TabConfig(R.string.module_main_tab_bd_flow, R.drawable.ic_bd_flow_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("ks_video", new TabConfig(R.string.module_main_tab_ks_video, R.drawable.ic_ks_video_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_punch_in", new TabConfig(R.string.module_main_tab_punch_in, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy", new TabConfig(R.string.module_main_tab_healthy, R.drawable.ic_review_healthy_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy2", new TabConfig(R.string.module_main_tab_bmi, R.drawable.ic_review_bmi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy3", new TabConfig(R.string.module_main_tab_bmi, R.drawable.ic_review_bmi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy4", new TabConfig(R.string.module_main_tab_bmi, R.drawable.ic_review_bmi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy_bmr", new TabConfig(R.string.module_main_tab_bmr, R.drawable.ic_review_bmr_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_healthy_bfr", new TabConfig(R.string.module_main_tab_bfr, R.drawable.ic_review_bfr_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_meditation", new TabConfig(R.string.module_main_tab_meditation, R.drawable.ic_review_meditation_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_meditation2", new TabConfig(R.string.module_main_tab_meditation, R.drawable.ic_review_meditation_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_meditation3", new TabConfig(R.string.module_main_tab_meditation, R.drawable.ic_review_meditation_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_mine2", new TabConfig(R.string.title_wallet, R.drawable.ic_review_mine2_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal", new TabConfig(R.string.module_main_tab_punch_in, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_rank", new TabConfig(R.string.module_main_tab_walk_rank, R.drawable.ic_review_walk_rank_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal2", new TabConfig(R.string.module_main_tab_motion, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal3", new TabConfig(R.string.module_main_tab_timing, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal4", new TabConfig(R.string.module_main_tab_timing, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal5", new TabConfig(R.string.module_main_tab_timing, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal6", new TabConfig(R.string.module_main_tab_punch_in, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_goal7", new TabConfig(R.string.module_main_tab_pedometer, R.drawable.ic_review_motion_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_healthy", new TabConfig(R.string.module_main_tab_review_walk_healthy, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_healthy2", new TabConfig(R.string.module_main_tab_review_walk_healthy, R.drawable.ic_review_punch_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_carbon", new TabConfig(R.string.module_main_tab_carbon, R.drawable.ic_review_carbon_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_carbon_check_in", new TabConfig(R.string.module_main_tab_carbon_check_in, R.drawable.ic_review_carbon_check_in_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_walk_carbon_tips", new TabConfig(R.string.module_main_tab_carbon_tips, R.drawable.ic_review_carbon_tips_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_FOOD", new TabConfig(R.string.module_main_tab_food, R.drawable.ic_review_food_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_FOOD2", new TabConfig(R.string.module_main_tab_food, R.drawable.ic_review_food_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_TOSS_COIN", new TabConfig(R.string.module_main_tab_toss_coin, R.drawable.ic_review_toss_coin_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_TURNTABLE", new TabConfig(R.string.module_main_tab_turntable_, R.drawable.ic_review_turntable_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("REVIEW_TURNTABLE2", new TabConfig(R.string.module_main_tab_turntable_, R.drawable.ic_review_turntable_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_picture", new TabConfig(R.string.title_picture, R.drawable.ic_review_wifi_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_tips", new TabConfig(R.string.title_tips, R.drawable.ic_review_take_photo_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_picture_turntable", new TabConfig(R.string.module_main_tab_turntable_, R.drawable.ic_review_turntable_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_trash_can", new TabConfig(R.string.module_main_tab_trash_can, R.drawable.ic_review_trash_can_selector, R.drawable.navigation_bg_selector));
        tabConfigs.put("review_portrait_anime", new TabConfig(R.string.module_main_tab_portrait_anime, R.drawable.ic_review_portrait_anime_selector, R.drawable.navigation_bg_selector));
    }

    /**
     * Turns each fragment into a TabItem by looking up its path in tabConfigs; fragments must
     * already be set, and the result keeps the fragment order.
     */
    private void buildTabItems() {
        tabItems = new ArrayList();
        tabItems.clear();
        for (BaseFragment baseFragment : fragments) {
            String path = baseFragment.getPath();
            TabConfig l = tabConfigs.get(path);
            TabItem tabItem;
            // Only the title color selector depends on review mode; icon, title and background
            // always come from the config entry.
            if (AppFlags.isReviewGlobal())
                tabItem = new TabItem(R.color.title_color_review_selector, l.getIconRes(), l.getTitleRes(), l.getBackgroundRes(), baseFragment, path);
            else
                tabItem = new TabItem(R.color.title_color_selector, l.getIconRes(), l.getTitleRes(), l.getBackgroundRes(), baseFragment, path);
            tabItems.add(tabItem);
        }
    }


    /**
     * The route URL from getRUrl decides which pages FragmentFactory creates, and with them which
     * tabs appear.
     */
    private ArrayList<BaseFragment> loadFragments() {
        String rUrl = getRUrl();
        return FragmentFactory.createFragments(this, rUrl);
    }

    /**
     * Order matters: fragments first, then tab items built from them, then the adapter, and only
     * then the initial tab, since selectTab searches the fragment list.
     */
    private void initTabs() {
        fragments = loadFragments();
        // With zero or one page the bar is hidden, but it is still filled so later selectTab calls
        // work.
        if (fragments.size() <= 1) {
            tabLayout.setVisibility(View.GONE);
        }
        buildTabItems();
        tabLayout.initData(tabItems, onTabClickListener);
        FragAdapter adapter = new FragAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive once it is created, so
        // switching tabs does not rebuild fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        // The saved default tab is the starting point and later checks override it. For example, a
        // saved "mine" under the review-wifi channel becomes "review_wifi", and if the stage check
        // also matches it becomes "picture".
        String inputPath = (String) SpHelper.get(this, "sp_home_default_tab", "");
        inputPath = FormatUtils.nullToEmpty(inputPath);
        // For a brand that contains this value, an empty saved choice falls back to the "index"
        // tab instead of the first page.
        if (AppGlobals.sBrand.contains("tiangua")) {
            if (TextUtils.isEmpty(inputPath)) {
                inputPath = "index";
            }
        }
        if (ChannelUtils.isReviewWifi()) {
            inputPath = "review_wifi";
        }
        if ("lexiangxiangji".equals(AppGlobals.Stage.sStage10)) {
            inputPath = "picture";
        }
        // Marks the home screen as opened; it is written only when the flag is not already "1".
        if (!"1".equals(SpHelper.get(this, "sp_opened_home", ""))) {
            SpHelper.put(this, "sp_opened_home", "1");
        }
        // If the path is empty or matches no fragment, selectTab falls back to the first page.
        selectTab(inputPath);
        View shadow = findViewById(R.id.iv_shadow);
        if (shadow != null) {
            shadow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles bottom-bar clicks. A click on the tab already shown does not switch pages; for
     * "index" it reports and posts "move_first_scratchable". Otherwise it finds the target page,
     * reports the click, passes the path of the page being left, then switches. Any exception is
     * printed and swallowed.
     */
    private TabLayout.OnTabClickListener onTabClickListener = item -> {

        try {
            int currentItem = viewPager.getCurrentItem();
            BaseFragment baseFragment = fragments.get(currentItem);
            // A null tag does not throw here, because equals(null) returns false; such a click
            // then stops at the null check below.
            if (baseFragment.getPath().equals(item.tag)) {
                if (item.tag.equals("index")) {
                    ServiceLocator.getReportServiceProvider().report(new IndexTrackParams(this));
                    RxBus.getDefault().post("move_first_scratchable", null);
                }
                return;
            }

            if (item.tag == null)
                return;

            // If no fragment has the clicked tag, the target stays at page 0.
            int targetIndex = 0;
            int N = fragments.size();
            for (int i = 0; i < N; i++) {
                BaseFragment fragment = fragments.get(i);
                if (fragment.getPath().equals(item.tag)) {
                    targetIndex = i;
                    break;
                }
            }

            ServiceLocator.getReportServiceProvider().report(new TabTrackParams(this, item));

            // rUrl is the path of the current page, so the target fragment receives under "rurl"
            // the page the user came from.
            String rUrl = baseFragment.getPath();
            // The target's existing Bundle is reused so its other arguments are kept; a new one is
            // made only when it has none.
            Bundle arguments = fragments.get(targetIndex).getArguments();
            if (arguments == null)
                arguments = new Bundle();
            arguments.putString("rurl", rUrl);
            fragments.get(targetIndex).setArguments(arguments);
            // Switches without a smooth scroll; the tab highlight is set separately because this
            // change is made in code, not by a swipe.
            viewPager.setCurrentItem(targetIndex, false);
            tabLayout.setCurrentTab(targetIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    };


    @Override
    protected void initView() {
        // When this instance is not the task root and was started by a launcher MAIN intent, it
        // finishes, leaving the task already running in front.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        BaseApplication.getInstance().setPreviousActivity(this);
        rootLayout = findViewById(R.id.cl_root);
        // The root stays invisible while waiting on the splash, so an empty layout is never shown.
        rootLayout.setVisibility(View.INVISIBLE);
        // Retry until the splash flow has been launched and has finished initializing.
        if (!AppState.splashLaunched) {
            // The first pass opens the splash and sets the flag, so later retries only wait and do
            // not open it again.
            RouteNavigator.navigateToSplashOnly("", false);
            AppState.splashLaunched = true;
            MainThreadPoster.postDelayed(() -> initView(), 100);
            return;
        }

        // Keeps re-posting every 100 ms until AppState.hasShownSplash is true; nothing below runs
        // before then.
        if (!AppState.hasShownSplash) {
            MainThreadPoster.postDelayed(() -> initView(), 100);
            return;
        }

        rootLayout.setVisibility(View.VISIBLE);
        // The views are looked up only after the splash gate, so the tab views and fragments do
        // not exist until the splash has finished.
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_layout_bottom);

        // The floating buoy appears only outside both review modes: it is shown 2000 ms later
        // along with an exposure report, and a click reports and opens the withdraw page.
        if (!ChannelUtils.isReviewWifi() && !AppFlags.isReviewGlobal()) {
            CustomView customView = findViewById(R.id.v_global_buoy);
            customView.postDelayed(() -> {
                ServiceLocator.getReportServiceProvider().report(new MainTrackParamsWithGift(this));
                customView.setVisibility(View.VISIBLE);
            }, 2000);
            customView.setmClick(click -> {
                ServiceLocator.getReportServiceProvider().report(new MainSlotParams(this));
                RouteNavigator.navigateToWithdraw(getPath());
            });
        }

        String[] perms = getIntent().getStringArrayExtra("perms");
        // Permissions are asked for at most once: only when the launch intent carries "perms",
        // review mode is on and the saved flag is not "1". The flag is saved right after the
        // request, whatever the user answers.
        if (perms != null && perms.length > 0 && AppFlags.isReviewGlobal() && !"1".equals(SpHelper.get(this, "sp_main_perms_requested", ""))) {
            ArrayList permList = new ArrayList(Arrays.asList(perms));
            EasyPermission.requestPermissions(this, 100, (String[]) permList.toArray(new String[0]));
            SpHelper.put(this, "sp_main_perms_requested", "1");
        }
        // viewReady is set only after the tabs exist, because onResume and the guide chain depend
        // on them.
        initTabs();
        viewReady = true;
    }

    /**
     * Registered for screen-off broadcasts in onCreate and unregistered in onDestroy.
     */
    private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The app status is set before super.onCreate runs, so base-class setup already sees it.
        AppStatus.getInstance().setStatus(1);
        super.onCreate(bundle);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    protected List initPresenter() {
        // Kept in a field for later commonLoad and dailySign calls, and handed back to the base
        // class in a one-element list.
        presenter = new DailySignPresenter();
        return Arrays.asList(presenter);
    }

    @Override
    protected String getPath() {
        // Used as the source path when this screen opens other pages and dialogs.
        return "main";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Returns the index of the first fragment whose path equals rUrl, or defaultTab when rUrl is
     * empty or unmatched; with paths [index, mine], rUrl "mine" and default 0 it returns 1.
     */
    private int findTabIndex(String rUrl, int defaultTab) {
        if (!TextUtils.isEmpty(rUrl)) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                String path = baseFragment.getPath();
                if (path.equals(rUrl)) {
                    defaultTab = i;
                    break;
                }
            }
        }
        return defaultTab;
    }

    /**
     * Shows the first page whose path equals rUrl and highlights its tab, or falls back to page 0;
     * "to_def_page" passes "" and so lands on page 0. It needs initTabs to have run, since it uses
     * tabLayout, viewPager and fragments.
     */
    private void selectTab(String rUrl) {
        int index = 0;
        if (!TextUtils.isEmpty(rUrl)) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                String path = baseFragment.getPath();
                if (path.equals(rUrl)) {
                    index = i;
                    tabLayout.setCurrentTab(index);
                    viewPager.setCurrentItem(index, false);
                    return;
                }
            }
        }
        tabLayout.setCurrentTab(index);
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Rebuilds the guide queue from loadBean, then trims it using the saved "date|remaining"
     * value. The default "|-1" has no date and a count of -1, so nothing is trimmed.
     */
    private void loadNoviceGuides() {
        if (guideQueue == null)
            guideQueue = new LinkedList();
        else
            guideQueue.clear();
        guideQueue.addAll(loadBean.noviceGuideList);
        // The bar is escaped because split takes a regular expression, and a bare "|" would match
        // the empty string.
        String[] split = ((String) SpHelper.get(this, "sp_main_function_guide_date_and_size", "|-1")).split("\\|");
        String dateStr = split[0];
        int count = Integer.parseInt(split[1]);
        String todayDate = DateUtil.getTodayDate();
        int length = guideQueue.size();
        // Same day: keep only the guides that were not shown yet.
        if (todayDate.equals(dateStr) && count >= 0 && count < length) {
            // Copied into a new list so the queue does not stay a view over the old list.
            guideQueue = new LinkedList(guideQueue.subList(length - count, length));
        }
    }

    /**
     * Gates showFunctionGuide. It is cleared when any popup in the chain opens and set again by
     * the completion callbacks and onGuideEnabled.
     */
    private boolean guidePending = true;

    /**
     * Takes the next guide and saves today's date with the count left before showing it, which
     * loadNoviceGuides uses to resume the same day. Example: three queued, one taken, "date|2"
     * saved.
     */
    private void showFunctionGuide(String rUrl) {
        if (guidePending && EmptyUtil.isNotEmpty(guideQueue)) {
            CommonLoadBean.NoviceGuide poll = guideQueue.poll();
            if (poll == null)
                return;
            SpHelper.put(this, "sp_main_function_guide_date_and_size", DateUtil.getTodayDate() + "|" + guideQueue.size());
            FunctionGuideDialog functionGuideDialog = FunctionGuideDialog.newInstance(rUrl, poll);
            functionGuideDialog.show(getSupportFragmentManager(), FunctionGuideDialog.class.getCanonicalName());
        }
    }

    @Override
    public void showCommonLoadError(Throwable e) {
        LogUtil.debug(" ==== 公共信息加载失败");
        e.printStackTrace();
    }

    /**
     * Whether the newcomer reward popup should open; it is set from the common data.
     */
    private boolean novicePopupPending = false;
    /**
     * Starts true, and compareAndSet(true, false) lets the newcomer popup open at most once for
     * this activity instance.
     */
    private final AtomicBoolean novicePopupShown = new AtomicBoolean(true);
    /**
     * While false, showPendingGuides stops after the newcomer step; onNewcomerRewardDone sets it
     * back to true.
     */
    private boolean guideChainAllowed = true;

    @Override
    public void showCommonLoad(CommonLoadBean bean) {
        loadBean = bean;
        AppState.adInfo = loadBean.forceAlertAdInfo;
        guideInfos = loadBean.lkSnList;
        if (EmptyUtil.isNotEmpty(bean.errorPreloadCode)) {
            StringBuilder sb = new StringBuilder();
            // Each code is followed by a bar, so ["a","b"] is saved as "a|b|" with a trailing
            // separator.
            for (String errorCode : bean.errorPreloadCode) {
                sb.append(errorCode);
                sb.append("|");
            }
            SpHelper.put(this, "sp_ad_error_code_no_preload", sb.toString());
        }
        loadNoviceGuides();
        if (!ChannelUtils.isFeatureDisabled()) {
            // Only records that the popup is due; it opens later from showPendingGuides, which the
            // sign result triggers. With the feature off, this path never starts the chain.
            novicePopupPending = "1".equals(bean.noviceRedBag.canGet);
            presenter.dailySign();
        }
        if (ChannelUtils.isWifiOrFlowChannel()) {
            IWifiProvider provider = ServiceLocator.getWifiProvider();
            if (provider != null) {
                BaseApplication application = BaseApplication.getInstance();
                List<NotificationBean.GuideInfo> list = loadBean.lkSnList;
                // The provider gets its own ArrayList copy; a null list is passed on as null.
                ArrayList arrayList = list != null ? new ArrayList(list) : null;
                provider.init(application, arrayList);
            }
        } else {
            IStepProvider provider = ServiceLocator.getStepProvider();
            if (provider != null) {
                LogUtil.debug("----- step service Provider " + loadBean.lkSnList);
                BaseApplication application = BaseApplication.getInstance();
                List<NotificationBean.GuideInfo> list = loadBean.lkSnList;
                ArrayList arrayList = list != null ? new ArrayList(list) : null;
                provider.onPrepare(application, arrayList);
            }
        }
    }

    @Override
    public void showDailySignError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * Set when the sign dialog should open, either at once or when the countdown ends.
     */
    private boolean signDialogPending = false;
    /**
     * Starts true; compareAndSet lets the sign dialog open at most once per instance.
     */
    private final AtomicBoolean signDialogShown = new AtomicBoolean(true);
    /**
     * Cleared while the sign dialog is open so the later popups wait; onSignDialogResult sets it
     * back.
     */
    private boolean wifiGuideAllowed = true;
    private boolean signLoaded = false;

    /**
     * Runs when the sign countdown ends: it marks the dialog pending and starts the chain only if
     * this activity is the current one. Otherwise onResume picks it up later through
     * signDialogPending.
     */
    private final Runnable signTimeoutTask = () -> {
        signDialogPending = true;
        if (BaseApplication.getInstance().getActivity() == this) {
            showPendingGuides();
        }
    };

    @Override
    public void showDailySign(DailySignBean dailySign) {
        this.dailySign = dailySign;
        signLoaded = true;
        if (!"1".equals(dailySign.signSwitch) || dailySign.remainSignNum <= 0) {
            showPendingGuides();
            return;
        }
        if (dailySign.remainTime <= 0) {
            signDialogPending = true;
            showPendingGuides();
        } else {
            // Any earlier timer is removed first, since onSignDialogResult asks for the sign data
            // again and timers would otherwise pile up.
            MainThreadPoster.removeCallbacks(signTimeoutTask);
            // remainTime is treated as seconds: a value of 30 posts the task after 30000 ms.
            MainThreadPoster.postDelayed(signTimeoutTask, dailySign.remainTime * 1000);
        }
    }

    /**
     * Set but never read in this class; the font guide step checks fontGuideShown and the saved
     * flag instead.
     */
    private boolean fontGuidePending = false;
    /**
     * Starts true; compareAndSet lets the font guide open at most once per instance.
     */
    private final AtomicBoolean fontGuideShown = new AtomicBoolean(true);
    /**
     * Cleared while the font guide is open so the withdraw and wifi steps wait;
     * onFontGuideComplete sets it back.
     */
    private boolean functionGuideAllowed = true;
    /**
     * Cleared the first time the withdraw page opens, so it opens at most once per instance.
     */
    private boolean withdrawGuideAllowed = true;

    /**
     * Runs the popups in a fixed order, and a popup that opens can stop the rest until its
     * completion callback re-enables them. The order is newcomer reward, then sign dialog (or else
     * the wifi guide event), then font guide, and then either the withdraw guide or wifi enhance.
     */
    private void showPendingGuides() {
        IMagnifierProvider magnifierProvider;
        // compareAndSet makes repeated calls open the newcomer popup only once, and
        // guideChainAllowed then stops everything after it.
        if (!ChannelUtils.isReviewWifi() && novicePopupPending && novicePopupShown.compareAndSet(true, false)) {
            NewcomerRedEnvelopeDialogActivity2.start(this, loadBean.noviceRedBag, getPath());
            novicePopupPending = false;
            guidePending = false;
            guideChainAllowed = false;
        }
        if (!guideChainAllowed) {
            return;
        }
        // When no sign dialog opens, "show_wifi_guide" is posted every time the chain gets this
        // far.
        if (!ChannelUtils.isReviewWifi() && signDialogPending && signDialogShown.compareAndSet(true, false)) {
            SignedDialog4Activity.startActivity(this, getPath(), dailySign);
            signDialogPending = false;
            guidePending = false;
            wifiGuideAllowed = false;
        } else {
            RxBus.getDefault().post("show_wifi_guide", null);
        }
        if (!wifiGuideAllowed) {
            return;
        }
        Object fontGuideDisplayed = SpHelper.get(this, "sp_font_guide_displayed", "");
        magnifierProvider = ServiceLocator.getMagnifierProvider();
        // The font guide opens once for a stage containing this value: outside review mode, when
        // not yet shown and when the magnifier provider exists. When it opens, the withdraw and
        // wifi steps are skipped for this call.
        if (!AppFlags.isReviewGlobal() && AppGlobals.Stage.sStage10.contains("fangdajing") && !"1".equals(fontGuideDisplayed) && magnifierProvider != null && fontGuideShown.compareAndSet(true, false)) {
            magnifierProvider.showFontGuide(this);
            guidePending = false;
            functionGuideAllowed = false;
        } else {
            // A false value here means the font guide is still open, so nothing more is shown yet.
            if (!functionGuideAllowed) {
                return;
            }
            Object withdrawGuideDisplayed = SpHelper.get(this, "SP_WITHDRAW_GUIDE_DISPLAYED", "");
            // The flag is cleared before the withdraw page opens; the saved "displayed" key is
            // only read here, not written.
            if (ChannelUtils.isWithdrawGuideEnabled() && !AppFlags.isReviewGlobal() && withdrawGuideAllowed && !"1".equals(withdrawGuideDisplayed)) {
                withdrawGuideAllowed = false;
                RouteNavigator.navigateToWithdraw(getPath());
            } else if (AppFlags.isWifiEnhanceDue()) {
                // The current time and today's date are saved under the auto-enhance keys before
                // the wifi enhance page opens.
                SpHelper.put(this, "sp_auto_wifi_enhance_time", System.currentTimeMillis());
                SpHelper.put(this, "sp_auto_wifi_enhance_date", DateUtil.getTodayDate());
                RouteNavigator.navigateToWifiEnhance(getPath());
                // The free-wifi guide is posted one second later, and only if fine or coarse
                // location permission is already held.
                if (EasyPermission.hasPermissions((Context) this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                        || EasyPermission.hasPermissions((Context) this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
                    MainThreadPoster.postDelayed(() -> RxBus.getDefault().post("show_free_wifi_guide", null), 1000L);
                }
            }
        }
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Wrapped in a try block because unregisterReceiver throws when the receiver is not
        // registered; the error is only printed.
        try {
            unregisterReceiver(screenOffReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancels a pending sign countdown so it cannot run after the activity is gone.
        MainThreadPoster.removeCallbacks(signTimeoutTask);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!viewReady)
            return;
        if (BaseApplication.getInstance().shouldShowSplash(this)) {
            return;
        }
        if (loadBean == null) {
            presenter.commonLoad();
        }
        if (signDialogPending || AppFlags.isWifiEnhanceDue()) {
            showPendingGuides();
        }
    }

    /**
     * Saves the font guide as shown and re-enables the later steps; the next chain run skips the
     * font step because the saved flag is now "1".
     */
    public void onFontGuideComplete() {
        SpHelper.put(this, "sp_font_guide_displayed", "1");
        guidePending = true;
        functionGuideAllowed = true;
        LogUtil.debug(" ==== 1111111111");
        showPendingGuides();
    }

    /**
     * After the sign dialog, it unblocks the later steps and asks for the sign data again, which
     * may start a new countdown, then resumes the chain.
     */
    public void onSignDialogResult() {
        guidePending = true;
        wifiGuideAllowed = true;
        presenter.dailySign();
        showPendingGuides();
    }

    /**
     * Unblocks the chain stopped by the newcomer popup and runs it again; novicePopupShown is
     * already false, so the popup does not open twice.
     */
    public void onNewcomerRewardDone() {
        guidePending = true;
        guideChainAllowed = true;
        showPendingGuides();
    }

    @Override
    protected void onRxEvent(String tag, final Object obj) {
        if (tag.equals("show_setting_dialog")) {
            BaseBean baseBean = (BaseBean) obj;
            ConfirmDialog.create(BaseApplication.getInstance().getActivity())
                    .setDialogTitle(BaseApplication.getInstance().getString(R.string.tips))
                    .setContent(baseBean.getMsg())
                    .setConfirmButtonText(getString(R.string.go_setting))
                    .setConfirmClickListener(view -> {
                        // Confirming opens the settings route and then finishes every activity.
                        RouteNavigator.navigateToSettings("");
                        BaseApplication.getInstance().finishAllActivities();
                    }).show();

        } else if (tag.equals("show_update_app_dialog")) {
            BaseBean baseBean = (BaseBean) obj;
            ConfirmDialog.create(BaseApplication.getInstance().getActivity())
                    .setDialogTitle(BaseApplication.getInstance().getString(R.string.tips))
                    .setContent(baseBean.alert)
                    .setContentGravity(Gravity.START)
                    .setConfirmClickListener(v -> {
                        // The update dialog is shown only when the current activity is an
                        // AppCompatActivity, since it needs a support FragmentManager; cancelling
                        // finishes every activity.
                        Activity activity = BaseApplication.getInstance().getActivity();
                        if (activity instanceof AppCompatActivity) {
                            UpdateDialog.create(baseBean.download).show(((AppCompatActivity) activity).getSupportFragmentManager(), UpdateDialog.class.toString());
                        }
                    })
                    .setCancelClickListener(view -> BaseApplication.getInstance().finishAllActivities()).show();
        } else if (tag.equals("to_mine_page")) {
            selectTab("mine");
        } else if (tag.equals("to_new_walk")) {
            selectTab("new_walk");
        } else if (tag.equals("to_card_page")) {
            selectTab("index");
        } else if (tag.equals("to_tbk_page")) {
            selectTab("tbk");
        } else if (tag.equals("to_def_page")) {
            selectTab("");
        } else if (tag.equals("to_review_wifi_page")) {
            selectTab("review_wifi");
        } else if (tag.equals("to_review_traffic_page")) {
            selectTab("review_traffic");
        } else if (tag.equals("to_review_charge")) {
            selectTab("review_battery");
        } else if (tag.equals("to_review_charge3")) {
            selectTab("review_battery3");
        } else if (tag.equals("to_review_wifi_test")) {
            selectTab("review_wifi_test");
        } else if (tag.equals("to_review_walk_record_page")) {
            selectTab("review_walk_record");
        } else if (tag.equals("to_review_healthy2_page")) {
            selectTab("review_healthy2");
        } else if (tag.equals("to_review_healthy3_page")) {
            selectTab("review_healthy3");
        } else if (tag.equals("to_review_healthy_bmr_page")) {
            selectTab("review_healthy_bmr");
        } else if (tag.equals("to_review_healthy_bfr_page")) {
            selectTab("review_healthy_bfr");
        } else if ("custom_protocol".equals(tag)) {
            if (obj instanceof CustomProtocolBean) {
                CustomProtocolBean bean = (CustomProtocolBean) obj;
                // The task in the bean selects a router, and a null router is ignored.
                ITaskRouter router = TaskFactory.create(bean.task);
                if (router != null) {
                    router.finish(bean.rurl);
                }
            }
        } else if ("main_show_function_guide".equals(tag)) {
            showFunctionGuide((String) obj);
        } else if ("sign_dialog_activity_result".equals(tag)) {
            onSignDialogResult();
        } else if ("font_set_guide_complete".equals(tag)) {
            onFontGuideComplete();
        } else if ("newcomer_reward_dialog_activity_result".equals(tag)) {
            // Saves newcomer guide completion and notifies the main provider before the chain
            // resumes.
            SpHelper.put(null, "sp_newcomer_reward_guide_completed", "1");
            ServiceLocator.getMain2Provider().onNewcomerGuideCompleted();
            onNewcomerRewardDone();
        } else if ("main_to_stay_dialog_click_leave".equals(tag)) {
            BaseApplication.getInstance().finishAllActivities();
        }
    }

    @Override
    public void onGuideEnabled(boolean enabled) {
        guidePending = true;
    }

    @Override
    public void onBackPressed() {
        ArrayList<BaseFragment> fragments = this.fragments;
        if (fragments == null || fragments.isEmpty() || viewPager == null) {
            super.onBackPressed();
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        Fragment fragment = fragments.get(currentItem);
        if (fragment instanceof BackPressHandler) {
            BackPressHandler backPressHandler = (BackPressHandler) fragment;
            if (backPressHandler.handleBackPress()) {
                return;
            }
        }
        finish();
    }

    @Override
    public int getTabCenterX(String rUrl) {
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment baseFragment = fragments.get(i);
                if (rUrl.equals(baseFragment.getPath())) {
                    LinearLayout tabView = tabLayout.getTabView(i);
                    int[] location = new int[2];
                    tabView.getLocationOnScreen(location);
                    return location[0] + tabView.getWidth() / 2;
                }
            }
        }
        return 0;
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
    }

    /**
     * A null context is ignored. The route URL and the permission list go in as "rurl" and
     * "perms"; initView reads "perms".
     */
    public static void start(Context context, String[] strArr, String rUrl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("rurl", rUrl);
        intent.putExtra("perms", strArr);
        context.startActivity(intent);
    }

}
