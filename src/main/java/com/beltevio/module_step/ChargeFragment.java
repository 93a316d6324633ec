package com.beltevio.module_step;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.ChargeTipsDialogFragment;
import com.beltevio.module_step.widget.CountdownTipsDialog;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;
import com.beltevio.module_step.widget.HowMakeMoneyDialog;

import java.util.Map;

/**
 * Group "step" is the first path segment, matching the root entry for step.
 */
@Route(path = "/step/fragment_charge")
public class ChargeFragment extends BubbleTabFragment {

    private BroadcastReceiver batteryReceiver;
    private boolean charging;

    private TextView batteryText;
    private ProgressBar batteryProgress;
    private ImageView chargingIcon;
    View walkButton;
    private TextView walkButtonText;


    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_charge;
    }

    @Override
    public String getPath() {
        // Passed as the source page to reports, dialogs and navigation.
        return "charge";
    }

    @Override
    protected void initView(View view) {
        batteryText = view.findViewById(R.id.tv_battery);
        batteryProgress = view.findViewById(R.id.pb_battery);
        chargingIcon = view.findViewById(R.id.iv_charging);

        tokenText = view.findViewById(R.id.tv_token);
        tokenText.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ChargeMoneyParams(this));
            RxBus.getDefault().post("to_mine_page", null);
        });
        refreshBalance();

        view.findViewById(R.id.tv_how_make_money).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ChargeTutorialParams(this));
            HowMakeMoneyDialog dialog = HowMakeMoneyDialog.create(getPath());
            dialog.show(getChildFragmentManager(), HowMakeMoneyDialog.class.getCanonicalName());
        });

        walkButton = view.findViewById(R.id.ll_walk_button);
        walkButtonText = view.findViewById(R.id.tv_walk_button);
        videoIcon = view.findViewById(R.id.iv_video);

        bubbleViews[0] = view.findViewById(R.id.bv_01);
        bubbleViews[1] = view.findViewById(R.id.bv_02);
        bubbleViews[2] = view.findViewById(R.id.bv_03);
        bubbleViews[3] = view.findViewById(R.id.bv_04);

        view.findViewById(R.id.iv_banner).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ChargeFragmentOperationsParams(this));
            RouteNavigator.navigateToWelfareCenter(getPath());
        });
        operatingLayout = view.findViewById(R.id.ll_operating);
        operatingImages[0] = view.findViewById(R.id.iv_operating1);
        operatingImages[1] = view.findViewById(R.id.iv_operating2);
        operatingImages[2] = view.findViewById(R.id.iv_operating3);

        withdrawProgressLayout = view.findViewById(R.id.cl_withdraw_progress);
        withdrawProgressBar = view.findViewById(R.id.pb_withdraw_progress);
        withdrawProgressText = view.findViewById(R.id.tv_progress);
        withdrawProgressLayout.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new ChargeBottomGiftSlotParams(this));
            RouteNavigator.navigateToWithdraw(getPath());
        });

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registering.
        batteryReceiver = new ChargeBatteryReceiver(this);
        view.getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // Loaded once per view; showFloatBuoy returns early if the view is already gone.
        floatPresenter.globalFloatConf();
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        // Every call reloads walk, wallet, withdraw progress and welfare data.
        stepPresenter.loadWalk();
        stepPresenter.loadWalletIndex();
        stepPresenter.loadWithdrawProgress();
        welfarePresenter.loadWelfare();
    }

    final void setCharging(boolean charging) {
        // Read by the walk button: the plug-in tips open only when not charging.
        this.charging = charging;
        chargingIcon.setVisibility(charging ? View.VISIBLE : View.GONE);
    }

    final void setBatteryLevel(int level) {
        batteryText.setText(level + "%");
        batteryProgress.setProgress(level);
    }

    @Override
    protected void onRxEvent(String event, Object param) {
        super.onRxEvent(event, param);
        switch (event) {
            case "user_info_updated":
                refreshBalance();
                break;
            case "analog_charge":
                // The scene id comes from preferences and is "" when never stored.
                ServiceLocator.getCommonAdProvider().showRewardVideo(SpHelper.getString(getContext(), "sp_analog_charge_scene_id", ""),
                        getActivity(), new ChargeFragmentAdNoopCallback(this));
                break;
            case "receiver_charge_reward":
                // Collects the first ready bubble, as the walk button does.
                collectBubble();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unregistering so a second call does not unregister again, which would
        // throw.
        if (batteryReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    @Override
    void showRandomBubbles(LoadWalkBean walkBean) {
        // All slots are hidden first; slots without a usable bubble stay hidden.
        for (BubbleView2 bubbleView : bubbleViews) {
            bubbleView.setVisibility(View.GONE);
        }
        if (walkBean.randomBubble != null) {
            // Shows at most four bubbles. A null list shows none but still updates the button.
            for (int i = 0, j = Math.min(walkBean.randomBubble.size(), bubbleViews.length); i < j; i++) {
                setupBubble(i, walkBean.randomBubble.get(i));
            }
        }
        updateWalkButton();
    }

    private void setupBubble(int i, LoadWalkBean.RandomBubble randomBubble) {
        // This tab never shows step bubbles. The slot of a "walk" or null entry stays hidden, so
        // collectBubble skips it.
        if (randomBubble == null || "walk".equals(randomBubble.type)) {
            return;
        }
        BubbleView2 bubbleView = bubbleViews[i];
        if ("cash".equals(randomBubble.type)) {
            bubbleView.setText(randomBubble.coin + getString(R.string.rmb));
        } else {
            // Non-cash amounts go through an int cast, dropping any fraction.
            bubbleView.setText((int) randomBubble.coin + getString(R.string.lucy_token));
        }
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.setClickable(true);
        // showTime is in seconds and server time is in milliseconds, hence the /1000. Example:
        // showTime 1_000_030 against server time 1_000_000_500 ms gives a 30 s delay. A past
        // showTime gives a negative value.
        bubbleView.setShowContentDelay(randomBubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000);
        // Each countdown end refreshes the button, since a bubble may have become ready.
        bubbleView.setCountdownListener(this::updateWalkButton);
        bubbleView.startBubbleAnimation();
        bubbleView.setOnClickListener(v -> onBubbleClicked(i, randomBubble, bubbleView));
    }

    @Override
    void onBubbleClicked(int i, LoadWalkBean.RandomBubble bubble, BubbleView2 view) {
        if (view.isShowingContent()) {
            // Seconds left, computed as in setupBubble.
            long showDelay = bubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000;
            // "2" in buttonState tells the dialog a speed-up is offered.
            CountdownTipsDialog dialog = CountdownTipsDialog.newInstance(getPath(),
                    "2".equals(walkBean.buttonState), walkBean.adScene.adSceneIdBubbleSpeed, showDelay);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), CountdownTipsDialog.class.getCanonicalName());
        } else {
            // Blocks repeated taps while the ad plays; onBubbleReported and onBubbleError
            // re-enable the slot.
            view.setClickable(false);
            BubbleLoadingDialog.show(getFragmentManager());
            ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdRedBagBubbleDoubling, getActivity(),
                    new ChargeRandomBubbleAdCallback(this, view, i, bubble));
        }
    }

    private void updateWalkButton() {
        if (walkBean == null) {
            return;
        }
        // A ready bubble overrides buttonState. The value is captured here, so the click listener
        // acts on this snapshot until the next update.
        boolean bubbleReady = hasReadyBubble();
        if ("1".equals(walkBean.buttonState) || bubbleReady) {
            walkButtonText.setText(R.string.module_step_receive_cash_beans);
            videoIcon.setVisibility(View.GONE);
            // Reports only when the state changes, not on every countdown tick.
            if (lastButtonState != 1) {
                ServiceLocator.getReportServiceProvider().report(new ChargeFragmentWalkButtonClaimParams(this));
            }
            lastButtonState = 1;
        } else if ("2".equals(walkBean.buttonState)) {
            walkButtonText.setText(R.string.module_step_cash_beans_accelerate);
            videoIcon.setVisibility(View.VISIBLE);
            if (lastButtonState != 2) {
                ServiceLocator.getReportServiceProvider().report(new ChargeFragmentWalkButtonBoostParams(this));
            }
            lastButtonState = 2;
        } else {
            walkButtonText.setText(R.string.module_step_keep_up);
            videoIcon.setVisibility(View.GONE);
            if (lastButtonState != 3) {
                ServiceLocator.getReportServiceProvider().report(new ChargeFragmentWalkButtonAckParams(this));
            }
            lastButtonState = 3;
        }

        walkButton.setOnClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            if ("1".equals(walkBean.buttonState) || bubbleReady) {
                ServiceLocator.getReportServiceProvider().report(new ChargeFragmentWalkButtonClaimNoActionParams(this));
                collectBubble();
            } else if ("2".equals(walkBean.buttonState)) {
                ServiceLocator.getReportServiceProvider().report(new ChargeFragmentWalkButtonBoostNoActionParams(this));
                // Disabled so the speed-up ad is not requested twice.
                walkButton.setClickable(false);
                ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdBubbleSpeed, getActivity(),
                        new ChargeFragmentAdLoadCallback(this));
            } else {
                ServiceLocator.getReportServiceProvider().report(new ChargeKnownParams(this));
                if (!charging) {
                    ServiceLocator.getReportServiceProvider().report(new ChargePlugInParams(this));
                    ChargeTipsDialogFragment dialog = ChargeTipsDialogFragment.create(getPath());
                    dialog.show(getChildFragmentManager(), ChargeTipsDialogFragment.class.getCanonicalName());
                }
            }
        });
    }

    @Override
    Map<String, String> operationClickParams(int position, AdInfo info) {
        return new ChargeFragmentAdParams(this, position, info);
    }

    @Override
    Map<String, String> operationShownParams(int position, AdInfo info) {
        return new ChargeFragmentAdActionParams(this, position, info);
    }

    @Override
    void showFloatBuoy(GlobalFlatConf conf) {
        if (getView() == null) {
            return;
        }
        ServiceLocator.getReportServiceProvider().report(new ChargeMoveGiftParams(this));
        // The shake gift is on only when the stored switch is "0"; an unset switch counts as off.
        boolean openShakeGift = TextUtils.equals("0", SpHelper.getString(getContext(), "sp_shake_switch", ""));
        ImageView floatBuoy = getView().findViewById(R.id.iv_floatBuoy);
        floatBuoy.setVisibility(View.VISIBLE);
        floatBuoy.setOnClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new ChargeMoveGiftSimpleParams(this));
            FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), openShakeGift, conf.sceneIdFloatAlert, conf.sceneId);
        });
        if (openShakeGift) {
            shakeListener = new ChargeShakeListener(this, floatBuoy, openShakeGift, conf);
            // If onResume has already run, register now; otherwise onResume will.
            if (isResumed()) {
                registerShakeListener();
            }
        }
    }

    @Override
    public void onStepBubbleLoaded(int index, int stepCnt, StepCntBubbleBean bubble) {

    }

    @Override
    public void onIndexedError(int index, Throwable e) {

    }

    @Override
    public void onWithdrawProgressLoaded(WithdrawProgressBean bean) {
        withdrawProgressText.setText(getString(R.string.module_step_withdraw_progress, bean.progress + "%"));
        withdrawProgressBar.setProgress(bean.progress);
        // The bottom-gift report is sent only the first time the layout appears.
        if (withdrawProgressLayout.getVisibility() != View.VISIBLE) {
            withdrawProgressLayout.setVisibility(View.VISIBLE);
            ServiceLocator.getReportServiceProvider().report(new ChargeBottomGiftParams(this));
        }
        // Opens the full-progress page once at 100% or more, and only when wasResumed holds.
        if (bean.progress >= 100 && wasResumed() && withdrawNotified.compareAndSet(true, false)) {
            RouteNavigator.navigateToFullProgress(getPath(), bean.progress_scene_id);
        }
    }

    @Override
    public void onBaseAction(BaseBean bean) {

    }
}
