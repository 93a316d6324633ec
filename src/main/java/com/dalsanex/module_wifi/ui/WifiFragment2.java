/*
 * Runs a Wi-Fi themed reward screen. It shows a coin balance, up to four countdown reward bubbles,
 * a collect button, a withdraw-progress bar, welfare banners and task lists, and a floating gift
 * buoy. Three presenters are created together and report back through the view callbacks below,
 * which store the latest walk, wallet and welfare data in fields. Bubble views, the collect button
 * and several dialogs share that stored state. Most taps send a report through the report service,
 * then either navigate, open a dialog or request a reward video. Every visit to the screen reloads
 * walk, bubble and withdraw data.
 */
package com.dalsanex.module_wifi.ui;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.a.g_2;
import com.app.hubert.guide.c.b_2;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.util.AnimationUtils2;
import com.ralrobex.lib_common.util.AppHolder;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.util.ViewBoundsUtil;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.dalsanex.module_wifi.R;
import com.dalsanex.module_wifi.contract.GlobalFloatConfContract;
import com.dalsanex.module_wifi.contract.WelfareContract;
import com.dalsanex.module_wifi.contract.WalkContract;
import com.dalsanex.module_wifi.presenter.GlobalFloatPresenter;
import com.dalsanex.module_wifi.presenter.WelfarePresenter;
import com.dalsanex.module_wifi.presenter.WalletPresenter;
import com.dalsanex.module_wifi.ui.adapter.WelfareTaskAdapter;
import com.dalsanex.module_wifi.ui.adapter.HowMakeMoneyDialog;
import com.dalsanex.module_wifi.ui.adapter.KeepTryingDialogActivity;
import com.dalsanex.module_wifi.ui.widget.BubbleView2;
import com.dalsanex.module_wifi.ui.widget.CountdownTipsDialog;
import com.dalsanex.module_wifi.ui.widget.FloatBuoyRewardDialogActivity;
import com.provider.lib_provider.report.ReportServiceProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@Route(path = "/wifi/fragment_wifi2")
public class WifiFragment2 extends BaseFragment implements WalkContract.WalkView, CountdownTipsDialog.CountdownListener, WelfareContract.WelfareView, GlobalFloatConfContract.GlobalFloatConfView {
    /**
     * Presenter for the walk flow: walk data, bubble reporting, the speed-up action, wallet and
     * withdraw progress. It is assigned in createPresenters, so it is null until then.
     */
    WalkContract.WalkPresenter mainPresenter;
    /**
     * Welfare presenter, despite the field name; it is only used to load the welfare data that
     * fills the banners and task lists.
     */
    private WelfareContract.WelfarePresenter walkPresenter;
    private GlobalFloatConfContract.GlobalFloatConfPresenter floatPresenter;

    /**
     * Holds up to three operating image slots; showWelfareBanners fills at most this many entries
     * from the game list.
     */
    private final ImageView[] operatingImages = new ImageView[3];
    private ConstraintLayout operatingContainer;
    private TextView wifiStatusText;
    LinearLayout receiveLayout;
    private TextView receiveText;
    private ImageView videoIcon;
    private TextView tokenText;
    private TextView contentText;
    private ImageView bannerImage;
    private LinearLayout limitedMissionContainer;
    private LinearLayout recommendContainer;
    private WelfareTaskAdapter recommendAdapter;
    private WelfareTaskAdapter limitedMissionAdapter;
    private LoadWalkBean walkBean;
    private WalletIndexBean walletBean;
    /**
     * Bubble and slot index saved when a bubble tap requests a reward video, so the index survives
     * the ad round trip.
     */
    private LoadWalkBean.RandomBubble pendingBubble;
    private int pendingBubbleIndex;
    /**
     * Four bubble views. Index i here lines up with index i of walkBean.randomBubble, and both the
     * collect button and the bubble handlers rely on that match.
     */
    private final BubbleView2[] bubbleViews = new BubbleView2[4];
    /**
     * Bubble list from the previous load. It is compared in setupBubble to decide which bubbles
     * are new before it is replaced.
     */
    private List<LoadWalkBean.RandomBubble> randomBubbles;
    private ProgressBar withdrawProgressBar;
    private TextView withdrawProgressText;
    private ConstraintLayout withdrawProgressLayout;
    private g_2 guideController;
    private WelfareBean welfareBean;
    private RecyclerView recommendList;
    private RecyclerView limitedMissionList;
    private ReportServiceProvider reportService = ServiceLocator.getReportServiceProvider();
    /**
     * Starts true. The first compareAndSet(true, false) flips it, so the full-progress page opens
     * at most once for this fragment instance.
     */
    private final AtomicBoolean withdrawNotified = new AtomicBoolean(true);

    /**
     * Last collect-button state that was reported: 1 is collect, 2 is boost, 3 is keep up. The
     * starting value of -1 matches none of them, so the first update always reports.
     */
    private int lastButtonState = -1;
    private LinearLayout operatingLayout;

    /**
     * Set when the user leaves for a web page from a recommended task or an operating image, and
     * consumed on the next applyStatusBarStyle. The function-guide event is therefore posted once,
     * when the user comes back.
     */
    private boolean pendingFunctionGuide = false;

    @Override
    protected boolean shouldSubscribeEvents() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_wifi_fragment_wifi2;
    }

    @Override
    public String getPath() {
        // Source tag passed with every report, navigation and dialog from this screen.
        return "new_wifi";
    }

    @Override
    protected List createPresenters() {
        // Assigns the fields before building the list, so the presenters used in initView and the
        // callbacks are the same instances the base class receives.
        mainPresenter = new WalletPresenter();
        walkPresenter = new WelfarePresenter();
        floatPresenter = new GlobalFloatPresenter();
        return Arrays.asList(mainPresenter, walkPresenter, floatPresenter);
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Clears the flag before posting, so a later style refresh does not repeat the guide
        // event.
        if (pendingFunctionGuide) {
            pendingFunctionGuide = false;
            RxBus.getDefault().post("main_show_function_guide", getPath());
        }
        // Walk data, bubbles and withdraw progress reload on every call. Welfare loads only while
        // no welfare result has been stored.
        mainPresenter.loadWalk();
        mainPresenter.requestWalkBubble();
        if (welfareBean == null) {
            walkPresenter.loadWelfare();
        }

        mainPresenter.loadWithdrawProgress();
    }

    @Override
    protected void initView(View view) {
        wifiStatusText = view.findViewById(R.id.tv_wifi_status);
        receiveLayout = view.findViewById(R.id.ll_receive);
        receiveText = view.findViewById(R.id.tv_receive);
        videoIcon = view.findViewById(R.id.iv_video);
        tokenText = view.findViewById(R.id.tv_token);
        // One listener is shared by the balance text, the token icon and the withdraw icon. Each
        // of them reports the slot and then posts the event that switches to the mine page.
        View.OnClickListener listener = v -> {
            ServiceLocator.getReportServiceProvider().report(new WalkMoneySlotParams(this));
            RxBus.getDefault().post("to_mine_page", null);
        };
        tokenText.setOnClickListener(listener);
        view.findViewById(R.id.iv_token).setOnClickListener(listener);
        view.findViewById(R.id.iv_withdraw_wechat).setOnClickListener(listener);
        TextView howMakeMoney = view.findViewById(R.id.tv_how_make_money);
        ImageView howMakeMoneyIcon = view.findViewById(R.id.iv_how_make_money);
        View.OnClickListener howMakeMoneyListener = v -> {
            ServiceLocator.getReportServiceProvider().report(new MakeMoneyTutorialParams(this));
            HowMakeMoneyDialog dialog = HowMakeMoneyDialog.create(getPath());
            dialog.show(getChildFragmentManager(), HowMakeMoneyDialog.class.getCanonicalName());
        };
        howMakeMoney.setOnClickListener(howMakeMoneyListener);
        howMakeMoneyIcon.setOnClickListener(howMakeMoneyListener);

        contentText = view.findViewById(R.id.tv_content);
        bubbleViews[0] = view.findViewById(R.id.bv_01);
        bubbleViews[1] = view.findViewById(R.id.bv_02);
        bubbleViews[2] = view.findViewById(R.id.bv_03);
        bubbleViews[3] = view.findViewById(R.id.bv_04);

        bannerImage = view.findViewById(R.id.iv_banner);
        operatingLayout = view.findViewById(R.id.ll_operating);
        operatingContainer = view.findViewById(R.id.cl_opearting);
        operatingImages[0] = view.findViewById(R.id.iv_operating1);
        operatingImages[1] = view.findViewById(R.id.iv_operating2);
        operatingImages[2] = view.findViewById(R.id.iv_operating3);

        recommendContainer = view.findViewById(R.id.ll_recommend_activity);
        recommendAdapter = new WelfareTaskAdapter(getPath(), "推荐活动");
        recommendAdapter.setOnTaskClickListener(task -> {
            // Marks that the function guide should show when the user returns from this web page.
            // Limited-mission taps below do not set it.
            pendingFunctionGuide = true;
            RouteNavigator.navigateToWebView(task.url, "", getPath());
        });
        recommendList = view.findViewById(R.id.rv_recommend_activity);
        recommendList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off, so these lists scroll with the outer page instead of on their
        // own.
        recommendList.setNestedScrollingEnabled(false);
        recommendList.setAdapter(recommendAdapter);

        limitedMissionContainer = view.findViewById(R.id.ll_limited_mission);
        limitedMissionAdapter = new WelfareTaskAdapter(getPath(), "限时任务");
        limitedMissionAdapter.setOnTaskClickListener(task -> RouteNavigator.navigateToWebView(task.url, "", getPath()));
        limitedMissionList = view.findViewById(R.id.rv_limited_mission);
        limitedMissionList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        limitedMissionList.setNestedScrollingEnabled(false);
        limitedMissionList.setAdapter(limitedMissionAdapter);

        withdrawProgressLayout = view.findViewById(R.id.cl_withdraw_progress);
        withdrawProgressBar = view.findViewById(R.id.pb_withdraw_progress);
        withdrawProgressText = view.findViewById(R.id.tv_progress);

        // The bottom gift slot is reported once when the view is built. Its click is reported
        // separately, before navigating to withdraw.
        ServiceLocator.getReportServiceProvider().report(new BottomGiftParams(this));
        withdrawProgressLayout.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new BottomGiftNoActionParams(this));
            RouteNavigator.navigateToWithdraw(getPath());
        });

        // Walk tracking and the decorative animations start here, then the first-run guide is
        // shown and the float configuration is requested.
        mainPresenter.startWalkTracking(getContext());
        startRotatePointAnimation();
        startTokenAnimations();

        showWalkGuide();
        floatPresenter.globalFloatConf();
    }

    private void showWalkGuide() {
        // Runs only until the stored flag equals "1". The flag is written just before the guide is
        // built, so the guide appears once per install of this preference.
        if ("1".equals(SpHelper.getString(getContext(), "sp_walk_guide_displayed", ""))) {
            return;
        }

        BubbleView2 targetView = bubbleViews[2];
        // wait until the bubble has been laid out before highlighting it
        if (targetView.getHeight() <= 0) {
            // Re-polls every 10 ms until the third bubble has a height. Measuring the target rect
            // before layout would give an empty highlight.
            bubbleViews[2].postDelayed(() -> {
                showWalkGuide();
            }, 10);
        } else {
            // Sets the flag only once a real size exists, so a poll that has not finished never
            // marks the guide as seen.
            SpHelper.putString(getContext(), "sp_walk_guide_displayed", "1");
            // The highlight rect is taken relative to the activity content view. It is widened 8
            // dp on each side and extended down by a quarter of the bubble height; for example, a
            // 120 px tall bubble gets 30 px added at the bottom.
            Rect targetRect = ViewBoundsUtil.getRelativeRect(getActivity().findViewById(android.R.id.content), targetView);
            targetRect.left = targetRect.left - DensityUtil.dp2px(getContext(), 8);
            targetRect.right = targetRect.right + DensityUtil.dp2px(getContext(), 8);
            targetRect.bottom = targetRect.bottom + targetView.getHeight() / 4;

            guideController = com.app.hubert.guide.b_2.a(getActivity())
                    .a("walkGuide")
                    .a(com.app.hubert.guide.c.a_2.m()
                            .a(receiveLayout, b_2.a_2.ROUND_RECTANGLE, DensityUtil.dp2px(getContext(), 8), DensityUtil.dp2px(getContext(), 8), new com.app.hubert.guide.c.c_2.a_2().a(view -> {
                                // Tapping the first highlight replays a tap on the real collect
                                // button before the guide controller is called, so the guide does
                                // not swallow the action.
                                receiveLayout.callOnClick();
                                guideController.a(1);
                            }).a())
                            .a(R.layout.module_wifi_wifi_guide01, R.id.tv_confirm)
                            .a(view -> {

                            })
                    ).a(com.app.hubert.guide.c.a_2.m()
                            .a(new RectF(targetRect), b_2.a_2.ROUND_RECTANGLE, DensityUtil.dp2px(getContext(), 8), new com.app.hubert.guide.c.c_2.a_2().a(view -> {
                                // Tapping the second highlight replays a tap on the third bubble,
                                // then calls the guide controller.
                                targetView.callOnClick();
                                guideController.b();
                            }).a())
                            .a(R.layout.module_wifi_wifi_guide02, R.id.tv_confirm)
                            .a(view -> {

                            })
                    )
                    .a(true)
                    .b();
        }
    }

    private void startRotatePointAnimation() {
        ImageView ivLoadBg = getView().findViewById(R.id.iv_rotate_point);
        // Rotates the background marker counter-clockwise with a 12000 ms period.
        AnimationUtils2.rotateCounterClockwise(ivLoadBg, 12000);
    }

    private void startTokenAnimations() {
        try {
            TextView tv1 = getView().findViewById(R.id.tv_token_anim1);
            TextView tv2 = getView().findViewById(R.id.tv_token_anim2);
            TextView tv3 = getView().findViewById(R.id.tv_token_anim3);
            // The three token labels start rising one after another: immediately by 50 dp over
            // 1100 ms, after 300 ms by 40 dp over 900 ms, and after 500 ms by 45 dp over 1000 ms.
            animateTranslation(tv1, new float[]{0, -DensityUtil.dp2px(AppHolder.getApplication(), 50)}, 1100);
            tv2.postDelayed(() -> {
                animateTranslation(tv2, new float[]{0, -DensityUtil.dp2px(AppHolder.getApplication(), 40)}, 900);
            }, 300);
            tv3.postDelayed(() -> {
                animateTranslation(tv3, new float[]{0, -DensityUtil.dp2px(AppHolder.getApplication(), 45)}, 1000);
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while finding or animating these views is printed and rethrown
            // unchecked, so it is not silently ignored.
            throw new RuntimeException(e);
        }
    }

    private void updateTaskLists(WelfareBean bean) {
        bean.dailyTask = null;
        if (EmptyUtil.isEmpty(bean.dailyTask)) {
            // Each list and its header container are shown or hidden together, and the adapter
            // gets data only when the list is non-empty.
            recommendContainer.setVisibility(View.GONE);
            recommendList.setVisibility(View.GONE);
        } else {
            recommendContainer.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
            recommendAdapter.submitList(bean.dailyTask);
        }
        bean.tmpActive = null;
        if (EmptyUtil.isEmpty(bean.tmpActive)) {
            limitedMissionContainer.setVisibility(View.GONE);
            limitedMissionList.setVisibility(View.GONE);
        } else {
            limitedMissionContainer.setVisibility(View.VISIBLE);
            limitedMissionList.setVisibility(View.VISIBLE);
            limitedMissionAdapter.submitList(bean.tmpActive);
        }
    }

    private void updateReceiveButton() {
        // Does nothing until the first walk load has stored walkBean.
        if (walkBean == null)
            return;
        boolean bubbleValid = false;
        // A bubble counts as ready when it is visible and not counting down; the first such bubble
        // ends the scan.
        for (BubbleView2 bubbleView : bubbleViews) {
            if (bubbleView.getVisibility() == View.VISIBLE && !bubbleView.isCountingDown()) {
                bubbleValid = true;
                break;
            }
        }
        LogUtil.debug(" ==== 跟新按钮文字和状态 " + walkBean.buttonState + " " + bubbleValid);
        // Priority order: server state "1" or any ready bubble gives collect; otherwise "2" gives
        // boost with the video icon; anything else, including null, gives keep up.
        if ("1".equals(walkBean.buttonState) || bubbleValid) {
            receiveText.setText(getString(R.string.module_wifi_receive_cash_beans));
            videoIcon.setVisibility(View.GONE);
            // The scale animation starts only if none is attached, so repeated refreshes do not
            // restart it mid-cycle. Only the keep-up branch clears it.
            if (receiveLayout.getAnimation() == null) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(receiveLayout.getContext(), R.anim.module_wifi_guide_scale_anim);
                receiveLayout.startAnimation(shakeAnimation);
            }
            // A report is sent only when the state changes. For example, going from 2 to 1 reports
            // collect once, and further refreshes in state 1 send nothing.
            if (lastButtonState != 1) {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonCollectParams(this));
            }
            lastButtonState = 1;
        } else if ("2".equals(walkBean.buttonState)) {
            receiveText.setText(getString(R.string.module_wifi_cash_beans_accelerate));
            videoIcon.setVisibility(View.VISIBLE);
            if (receiveLayout.getAnimation() == null) {
                Animation shakeAnimation = AnimationUtils.loadAnimation(receiveLayout.getContext(), R.anim.module_wifi_guide_scale_anim);
                receiveLayout.startAnimation(shakeAnimation);
            }
            if (lastButtonState != 2) {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonBoostParams(this));
            }
            lastButtonState = 2;
        } else {
            receiveText.setText(getString(R.string.module_wifi_keep_up));
            videoIcon.setVisibility(View.GONE);
            receiveLayout.clearAnimation();
            if (lastButtonState != 3) {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonKnownParams(this));
            }
            lastButtonState = 3;
        }

        // Copies the ready flag into an effectively final local so the click lambda can read it.
        // The value is fixed at this refresh, while walkBean is re-read on each click.
        boolean finalBubbleValid = bubbleValid;

        receiveLayout.setOnClickListener(v -> {
            // Quick repeat taps are dropped before any report or action.
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            if ("1".equals(walkBean.buttonState) || finalBubbleValid) {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonCollectNoActionParams(this));
                // Collect acts on the first ready bubble and takes its data from
                // walkBean.randomBubble at the same index. Bubble views and list entries must
                // therefore stay aligned.
                for (int i = 0, bubbleViewsLength = bubbleViews.length; i < bubbleViewsLength; i++) {
                    BubbleView2 bubbleView = bubbleViews[i];

                    if (bubbleView.getVisibility() == View.VISIBLE && !bubbleView.isCountingDown()) {
                        onBubbleClicked(i, walkBean.randomBubble.get(i), bubbleView);
                        break;
                    }

                }
            } else if ("2".equals(walkBean.buttonState)) {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonBoostNoActionParams(this));
                // The button is made unclickable before the reward video is requested, so repeated
                // taps cannot start a second video while one is pending.
                receiveLayout.setClickable(false);
                ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdBubbleSpeed, getActivity(), new WifiFragment2AdCallback(this));
            } else {
                ServiceLocator.getReportServiceProvider().report(new WalkButtonKnownNoActionParams(this));
                // The dialog count is the used value of the first bubble of type walk. It stays 0
                // when the list is null or has no walk bubble.
                int count = 0;
                if (walkBean.randomBubble != null) {
                    for (LoadWalkBean.RandomBubble bub : walkBean.randomBubble) {
                        if ("walk".equals(bub.type)) {
                            count = bub.used;
                            break;
                        }
                    }
                }
                KeepTryingDialogActivity.start2(getContext(), count,
                        walkBean.adScene.adSceneIdKeepStriveFlow, walkBean.adScene.adSceneIdKeepStrivePic, getRUrl());
            }
        });
    }

    private void refreshBalance() {
        // The same coin balance from the user info provider is written to both the header token
        // text and the content text.
        double balanceCoin = ServiceLocator.getUserInfoProvider().getCoin();
        tokenText.setText(String.valueOf(balanceCoin) + "wd_16");
        contentText.setText(String.valueOf(balanceCoin) + "wd_16");
    }

    @Override
    protected void onRxEvent(String event, Object param) {
        super.onRxEvent(event, param);
        switch (event) {
            // A user info update only refreshes the balance texts; other events are left to the
            // base class.
            case "user_info_updated":
                refreshBalance();
                break;
        }
    }

    @Override
    public void onWalkLoaded(LoadWalkBean walkBean) {
        // The new walk data is stored before the bubbles are drawn, because updateReceiveButton
        // reads this field at the end of that pass.
        this.walkBean = walkBean;
        showRandomBubbles(walkBean);
    }

    @Override
    public void onWalkLoadError(Throwable e) {

    }

    @Override
    public void onWalkBubbleReported(int index, BubbleReportBean bubbleReportBean) {
        // The user in the report result is saved as JSON. The tapped bubble index is made
        // clickable again, walk data is reloaded, and the reward dialog opens with the award and
        // both ad scene ids.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bubbleReportBean.user));

        bubbleViews[index].setClickable(true);
        mainPresenter.loadWalk();
        RewardDialogActivity.start(getContext(), getPath(),
                "new_walk_bubble_pop", bubbleReportBean.award,
                bubbleReportBean.adSceneIdRedBagBubbleFlow, bubbleReportBean.adSceneIdRedBagBubblePic);
    }

    @Override
    public void onWalkBubbleError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onWalkActionSuccess(BaseBean bean) {
        // After a successful speed-up, walk data is reloaded so bubble countdowns and the button
        // reflect the new state.
        ToastUtils.showToast(getString(R.string.module_wifi_accelerate_success));
        mainPresenter.loadWalk();
    }

    @Override
    public void onWalkActionError(int i, Throwable e) {
        // Re-enables the bubble at index i, which the tap handler disabled before requesting the
        // reward video.
        bubbleViews[i].setClickable(true);
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onWalkWalletLoaded(WalletIndexBean walletBean) {
        this.walletBean = walletBean;
        // The wallet's user is saved through the same JSON path as the bubble report result.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(walletBean.user));
    }

    @Override
    public void onWalletError(Throwable e) {
        // Only non-API failures are retried, once per failure, one second later, and only while
        // the view exists. API errors are left alone.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> {
                mainPresenter.loadWithdrawProgress();
            }, 1000);
        }
    }

    @Override
    public void onWithdrawProgressLoaded(WithdrawProgressBean bean) {
        // The text shows the progress followed by a percent sign, for example 75 gives "75%", and
        // the bar takes the same integer.
        withdrawProgressText.setText(getString(R.string.module_wifi_withdraw_progress, bean.progress + "%"));
        withdrawProgressBar.setProgress(bean.progress);
        withdrawProgressLayout.setVisibility(View.VISIBLE);
        withdrawProgressLayout.postDelayed(() -> {
            // After a 500 ms delay, the full-progress page opens only if progress is at least 100,
            // the fragment was resumed, and the once-only flag is still true.
            if (bean.progress >= 100 && wasResumed() && withdrawNotified.compareAndSet(true, false)) {
                RouteNavigator.navigateToFullProgress(getPath(), bean.progress_scene_id);
            }
        }, 500);
    }

    @Override
    public void onWithdrawError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onWalkSwitchResult(boolean isOpen) {
        // The Wi-Fi status text switches between the connected and unconnected strings.
        wifiStatusText.setText(
                getString(isOpen ? R.string.module_wifi_wifi_connected : R.string.module_wifi_wifi_unconnected3)
        );
    }

    private void showRandomBubbles(LoadWalkBean walkBean) {
        if (walkBean.randomBubble != null) {
            // At most four bubbles are set up. For example, a list of 6 fills indices 0 to 3; a
            // shorter list leaves the remaining views as they were.
            for (int i = 0, j = Math.min(walkBean.randomBubble.size(), bubbleViews.length); i < j; i++) {
                setupBubble(i, walkBean.randomBubble.get(i));
            }
        }
        // The list is stored only after setupBubble has run, so inside setupBubble randomBubbles
        // still holds the previous load for comparison.
        this.randomBubbles = walkBean.randomBubble;
        updateReceiveButton();
    }

    private void showWelfareBanners(WelfareBean welfare) {
        // The banner is hidden here, and the click handler attached below is used only if it is
        // made visible elsewhere.
        bannerImage.setVisibility(View.GONE);
        bannerImage.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new OperationsPositionParams(this));
            RouteNavigator.navigateToWelfare(getPath());
        });
        if (EmptyUtil.isEmpty(welfare.gameList)) {
            operatingLayout.setVisibility(View.GONE);
            operatingContainer.setVisibility(View.GONE);
        } else {
            operatingLayout.setVisibility(View.VISIBLE);
            operatingContainer.setVisibility(View.VISIBLE);

            // Binds at most three game entries. Each gets its image loaded, a click that reports
            // and opens its URL, and an immediate exposure report with its index.
            for (int i = 0, j = Math.min(welfare.gameList.size(), operatingImages.length); i < j; i++) {
                AdInfo info = welfare.gameList.get(i);
                ImageView image = operatingImages[i];
                GlideApp.with(this).load(info.img).into(image);
                // Copies the loop index into a final local so each click lambda reports its own
                // slot rather than the loop variable.
                final int index = i;
                image.setOnClickListener(v -> {
                    ServiceLocator.getReportServiceProvider().report(new OperationsAdParams(this, index, info));
                    pendingFunctionGuide = true;
                    RouteNavigator.navigateToWebView(info.url, "", getPath());
                });
                ServiceLocator.getReportServiceProvider().report(new OperationsClickParams(this, i, info));
            }
        }
    }

    private void setupBubble(int i, LoadWalkBean.RandomBubble randomBubble) {
        // A null entry leaves that view untouched.
        if (randomBubble == null) {
            return;
        }
        BubbleView2 bubbleView = bubbleViews[i];
        bubbleView.setVisibility(View.GONE);
        // Seconds until the bubble unlocks, computed from the bubble's showTime minus server time
        // divided by 1000. For example, showTime 1000100 and server time 1000040000 give 60; zero
        // or less means it is already open.
        long showTime = randomBubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000;
        LogUtil.debug(" ------- " + showTime + "  " + randomBubble.showTime);
        // This map is shared by the exposure report below and the countdown-finished listener.
        // Later puts to "type" change what the listener sends.
        Map<String, String> map = new HashMap<String, String>();
        map.put("path", getPath());
        map.put("slot_id", "bubble");
        map.put("action", "100");
        boolean hasShowTime = false;
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.setShowContentDelay(showTime);
        bubbleView.startCountdown();
        // When the countdown ends, the listener reports the bubble and re-runs
        // updateReceiveButton, so the button can switch to collect.
        bubbleView.setCountdownListener(() -> {
            map.put("type", "wd_02豆");
            ServiceLocator.getReportServiceProvider().report(map);
            updateReceiveButton();
        });
        if (showTime > 0) {
            hasShowTime = true;
        }
        // The label and report value depend on type: cash shows the coin amount with the currency
        // string, walk shows the step count, and any other type shows the coin amount truncated to
        // an int.
        if ("cash".equals(randomBubble.type)) {
            map.put("type", "wd_02豆");
            map.put("value", String.valueOf(randomBubble.coin) + getString(R.string.rmb));
            bubbleView.setText(String.valueOf(randomBubble.coin) + getString(R.string.rmb));
        } else if ("walk".equals(randomBubble.type)) {
            map.put("type", "步数");
            map.put("value", String.valueOf(randomBubble.walk) + "步wd_15励");
            bubbleView.setText(String.valueOf(randomBubble.walk) + "步wd_15励");
            // A walk bubble with zero or negative steps is hidden right after being shown.
            if (randomBubble.walk <= 0) {
                bubbleView.setVisibility(View.GONE);
            }
        } else {
            map.put("type", "wd_02豆");
            map.put("value", (int) randomBubble.coin + getString(R.string.lucy_token));
            bubbleView.setText((int) randomBubble.coin + getString(R.string.lucy_token));
        }

        // A bubble still counting down is reported with the countdown type, replacing the type set
        // by the branches above.
        if (hasShowTime) {
            map.put("type", "倒计时");
        }

        // report only bubbles that are new compared with the previous load
        if ("walk".equals(randomBubble.type)) {
            // A walk bubble is reported when there is no earlier list, the earlier list had no
            // entry at this index, or the earlier entry had no steps and this one does. For
            // example, 0 steps going to 300 steps is reported, and 300 going to 500 is not.
            if (randomBubbles == null || randomBubbles.size() <= i || (randomBubbles.get(i).walk <= 0 &&
                    randomBubble.walk > 0)) {
                ServiceLocator.getReportServiceProvider().report(map);
            }
        } else {
            // Any other bubble is reported when its id differs from the earlier entry at the same
            // index, or no earlier entry exists.
            if (randomBubbles == null || randomBubbles.size() <= i || !randomBubbles.get(i).bubbleId.equals(randomBubble.bubbleId)) {
                ServiceLocator.getReportServiceProvider().report(map);
            }
        }

        bubbleView.setText(getString(R.string.module_wifi_cash_red_envelopes));
        bubbleView.setOnClickListener(v -> {
            onBubbleClicked(i, randomBubble, bubbleView);
        });
    }

    private void onBubbleClicked(int i, LoadWalkBean.RandomBubble bubble, BubbleView2 view) {
        LogUtil.debug(" ======== 点击了气泡 " + i);
        Map<String, String> map = new HashMap<String, String>();
        map.put("path", getPath());
        map.put("slot_id", "bubble");
        map.put("value", view.getText());
        if (view.isCountingDown()) {
            map.put("type", "倒计时");
            ServiceLocator.getReportServiceProvider().report(map);
            // The flag ends true only if no bubble is visible and ready. Any ready bubble sets it
            // false and stops the scan. Only then is the speed-up ad scene passed to the dialog.
            boolean zou = false;
            for (BubbleView2 bubbleView : bubbleViews) {
                if (bubbleView.getVisibility() == View.VISIBLE && !bubbleView.isCountingDown()) {
                    zou = false;
                    break;
                }
                zou = true;
            }
            // Recomputes the seconds remaining at tap time with the same formula as setupBubble,
            // so the dialog shows the current wait.
            long showTime = bubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000;
            LogUtil.debug(" ======== showTime " + bubble.showTime + "  " + ServerTimeManager.getInstance().getServerTime() / 1000 + "  " + showTime);
            // The dialog is told whether the server state is "2" (boost) and gets this fragment as
            // its target, so its countdown result comes back through onBubbleSpeedChanged.
            CountdownTipsDialog dialog = CountdownTipsDialog.newInstance(getPath(),
                    "2".equals(walkBean.buttonState), zou ? walkBean.adScene.adSceneIdBubbleSpeed : "", showTime);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), CountdownTipsDialog.class.getCanonicalName());
        } else {
            // The bubble is locked and its data saved before the loading dialog and reward video
            // start. The report and error callbacks unlock it by index.
            view.setClickable(false);
            pendingBubble = bubble;
            pendingBubbleIndex = i;
            map.put("type", "wd_02");
            ServiceLocator.getReportServiceProvider().report(map);
            BubbleLoadingDialog.show(getFragmentManager());
            ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdRedBagBubbleDoubling, getActivity(), new BubbleRewardCallback(this, view, i, bubble));
        }
    }


    @Override
    public void onBubbleSpeedChanged(boolean success) {
        // Only a successful result from the countdown dialog triggers the speed-up request; a
        // failure does nothing.
        if (success) {
            mainPresenter.bubbleToSpeed();
        }
    }

    @Override
    public void onWelfareSuccess(WelfareBean welfareBean) {
        // Storing the result stops applyStatusBarStyle from loading welfare again on later visits.
        this.welfareBean = welfareBean;
        showWelfareBanners(welfareBean);
        updateTaskLists(welfareBean);
    }

    @Override
    public void onWelfareError(Throwable e) {

    }

    @Override
    public void onGlobalFloatConfError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    private void showFloatBuoy(GlobalFlatConf conf) {
        // Returns early when the view is gone, because the configuration can arrive after the view
        // has been destroyed.
        if (getView() == null) {
            return;
        }

        ServiceLocator.getReportServiceProvider().report(new MoveGiftParams(this));
        ImageView floatBuoy = getView().findViewById(R.id.iv_floatBuoy);
        floatBuoy.setVisibility(View.VISIBLE);
        floatBuoy.setOnClickListener(view -> {
            ServiceLocator.getReportServiceProvider().report(new MoveGiftNoActionParams(this));
            // The buoy tap reports, then opens the reward dialog with the configuration's alert
            // scene id and scene id.
            FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), conf.sceneIdFloatAlert, conf.sceneId);
        });
    }

    @Override
    public void onGlobalFloatConfLoaded(GlobalFlatConf globalFlatConf) {
        showFloatBuoy(globalFlatConf);
    }

    @Override
    public void onGlobalFloatReceived(GlobalFloatReceive data) {
        // The received user is saved as JSON, and the reward dialog opens with the coin amount and
        // an empty second scene id.
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        RewardDialogActivity.start(getContext(), getPath(),
                "new_walk_move_gift_pop", data.coin,
                data.sceneId, "");
    }

    @Override
    public void onGlobalFloatReceiveError(Throwable e) {
        // Non-API failures trigger one fresh float configuration request a second later, while the
        // view exists. API errors are not retried.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> {
                floatPresenter.globalFloatConf();
            }, 1000);
        }
    }

    void animateTranslation(View view, float[] xy, long duration) {
        // Animates translationY through the given values. The view, values and duration are also
        // handed to the listener, so it can act on the same animation when it changes state.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", xy);
        animator.setDuration(duration);
        animator.addListener(new BubbleViewAnimListener(this, view, xy, duration));
        animator.start();
    }

}
