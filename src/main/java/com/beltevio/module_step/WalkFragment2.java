package com.beltevio.module_step;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.widget.BubbleLoadingDialog;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.ServerTimeManager;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.beltevio.lib_step.IStep;
import com.beltevio.lib_step.StepService;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.CountdownTipsDialog;
import com.beltevio.module_step.widget.FloatBuoyRewardDialogActivity;
import com.beltevio.module_step.widget.HowMakeMoneyDialog;
import com.beltevio.module_step.widget.KeepTryingDialogActivity;
import com.beltevio.module_step.widget.StepDialView;
import com.beltevio.module_step.widget.StepExchangeTipsDialog;
import com.beltevio.module_step.widget.StepRewardDialogActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@Route(path = "/step/fragment_walk2")
public class WalkFragment2 extends BubbleTabFragment implements StepExchangeTipsDialog.ExchangeTipsListener {

    // 计步服务连接
    private ServiceConnection serviceConnection;
    IStep stepService;
    private int steps;


    private StepDialView stepDialView;
    private TextView stepText;
    View speedButton;
    private TextView speedText;

    private int exchangeIndex;
    private int exchangeStep;

    @Override
    protected int getLayoutId() {
        return R.layout.module_step_fragment_walk2;
    }

    @Override
    public String getPath() {
        return "new_walk";
    }

    @Override
    protected void initView(View view) {
        stepDialView = view.findViewById(R.id.sdv_step);
        stepDialView.setScale(10000, 500, 2000);
        stepText = view.findViewById(R.id.tv_step);

        tokenText = view.findViewById(R.id.tv_token);
        tokenText.setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WalkMoneyParams(this));
            RxBus.getDefault().post("to_mine_page", null);
        });
        refreshBalance();

        view.findViewById(R.id.tv_how_make_money).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WalkTutorialParams(this));
            HowMakeMoneyDialog dialog = HowMakeMoneyDialog.create(getPath());
            dialog.show(getChildFragmentManager(), HowMakeMoneyDialog.class.getCanonicalName());
        });

        speedButton = view.findViewById(R.id.ll_speed);
        speedText = view.findViewById(R.id.tv_speed);
        videoIcon = view.findViewById(R.id.iv_video);

        bubbleViews[0] = view.findViewById(R.id.bv_01);
        bubbleViews[1] = view.findViewById(R.id.bv_02);
        bubbleViews[2] = view.findViewById(R.id.bv_03);
        bubbleViews[3] = view.findViewById(R.id.bv_04);

        view.findViewById(R.id.iv_banner).setOnClickListener(v -> {
            ServiceLocator.getReportServiceProvider().report(new WalkOperationsTrackParams(this));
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
            ServiceLocator.getReportServiceProvider().report(new WalkBottomGiftSimpleParams(this));
            RouteNavigator.navigateToWithdraw(getPath());
        });

        startTimer();
        floatPresenter.globalFloatConf();
    }

    @Override
    public void applyStatusBarStyle() {
        super.applyStatusBarStyle();
        if (stepService == null) {
            bindService();
        }
        stepPresenter.loadWalkRecord(steps);
        stepPresenter.loadWalk();
        stepPresenter.loadWalletIndex();
        stepPresenter.loadWithdrawProgress();
        welfarePresenter.loadWelfare();
    }

    private void bindService() {
        if (getActivity() == null || serviceConnection != null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StepService.class);
        serviceConnection = new WalkServiceConnection2(this);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        if (serviceConnection != null && getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        serviceConnection = null;
        stepService = null;
        super.onDestroy();
    }

    private void startTimer() {
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (stepService == null) {
                        return;
                    }
                    int[] values = stepService.getStepValues();
                    if (steps != values[0]) {
                        updateSteps(values[0]);
                    }
                }));
    }

    final void updateSteps(int steps) {
        this.steps = steps;
        stepText.setText(String.valueOf(steps));
        stepDialView.setStep(steps);
    }

    @Override
    protected void onRxEvent(String event, Object param) {
        super.onRxEvent(event, param);
        if ("user_info_updated".equals(event)) {
            refreshBalance();
        }
    }

    @Override
    void showRandomBubbles(LoadWalkBean walkBean) {
        for (BubbleView2 bubbleView : bubbleViews) {
            bubbleView.setVisibility(View.GONE);
        }
        if (walkBean.randomBubble != null) {
            for (int i = 0, j = Math.min(walkBean.randomBubble.size(), bubbleViews.length); i < j; i++) {
                setupBubble(i, walkBean.randomBubble.get(i));
            }
        }
        updateSpeedButton();
    }

    private void setupBubble(int i, LoadWalkBean.RandomBubble randomBubble) {
        if (randomBubble == null) {
            return;
        }
        BubbleView2 bubbleView = bubbleViews[i];
        if ("cash".equals(randomBubble.type)) {
            bubbleView.setText(randomBubble.coin + getString(R.string.rmb));
        } else if ("walk".equals(randomBubble.type)) {
            if (randomBubble.walk <= 0) {
                return;
            }
            bubbleView.setText(randomBubble.walk + getString(R.string.module_step_step_unit));
        } else {
            bubbleView.setText((int) randomBubble.coin + getString(R.string.lucy_token));
        }
        bubbleView.setVisibility(View.VISIBLE);
        bubbleView.setClickable(true);
        bubbleView.setShowContentDelay(randomBubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000);
        bubbleView.setCountdownListener(this::updateSpeedButton);
        bubbleView.startBubbleAnimation();
        bubbleView.setOnClickListener(v -> onBubbleClicked(i, randomBubble, bubbleView));
    }

    @Override
    void onBubbleClicked(int i, LoadWalkBean.RandomBubble bubble, BubbleView2 view) {
        if (view.isShowingContent()) {
            long showDelay = bubble.showTime - ServerTimeManager.getInstance().getServerTime() / 1000;
            CountdownTipsDialog dialog = CountdownTipsDialog.newInstance(getPath(),
                    "2".equals(walkBean.buttonState), walkBean.adScene.adSceneIdBubbleSpeed, showDelay);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), CountdownTipsDialog.class.getCanonicalName());
        } else if ("walk".equals(bubble.type)) {
            view.setClickable(false);
            exchangeIndex = i;
            exchangeStep = bubble.walk;
            StepExchangeTipsDialog dialog = StepExchangeTipsDialog.create(getPath(), walkBean.adScene.adSceneIdAwardExchange);
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), StepExchangeTipsDialog.class.getCanonicalName());
        } else {
            view.setClickable(false);
            BubbleLoadingDialog.show(getFragmentManager());
            ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdRedBagBubbleDoubling, getActivity(),
                    new WalkRandomBubbleAdCallback(this, view, i, bubble));
        }
    }

    private void updateSpeedButton() {
        if (walkBean == null) {
            return;
        }
        boolean bubbleReady = hasReadyBubble();
        if ("1".equals(walkBean.buttonState) || bubbleReady) {
            speedText.setText(R.string.module_step_receive_cash_beans);
            videoIcon.setVisibility(View.GONE);
            if (lastButtonState != 1) {
                ServiceLocator.getReportServiceProvider().report(new WalkFragment2WalkButtonClaimParams(this));
            }
            lastButtonState = 1;
        } else if ("2".equals(walkBean.buttonState)) {
            speedText.setText(R.string.module_step_cash_beans_accelerate);
            videoIcon.setVisibility(View.VISIBLE);
            if (lastButtonState != 2) {
                ServiceLocator.getReportServiceProvider().report(new WalkFragment2WalkButtonBoostParams(this));
            }
            lastButtonState = 2;
        } else {
            speedText.setText(R.string.module_step_keep_up);
            videoIcon.setVisibility(View.GONE);
            if (lastButtonState != 3) {
                ServiceLocator.getReportServiceProvider().report(new WalkFragment2WalkButtonAckParams(this));
            }
            lastButtonState = 3;
        }

        speedButton.setOnClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            if ("1".equals(walkBean.buttonState) || bubbleReady) {
                ServiceLocator.getReportServiceProvider().report(new WalkWithdrawStatusParams(this));
                collectBubble();
            } else if ("2".equals(walkBean.buttonState)) {
                ServiceLocator.getReportServiceProvider().report(new WalkSpeedUpStatusParams(this));
                speedButton.setClickable(false);
                ServiceLocator.getCommonAdProvider().showRewardVideo(walkBean.adScene.adSceneIdBubbleSpeed, getActivity(),
                        new WalkBubbleSpeedAdCallback(this));
            } else {
                ServiceLocator.getReportServiceProvider().report(new WalkKnownStatusParams(this));
                int exchanged = 0;
                if (walkBean.randomBubble != null) {
                    for (LoadWalkBean.RandomBubble bubble : walkBean.randomBubble) {
                        if ("walk".equals(bubble.type)) {
                            exchanged = bubble.used;
                            break;
                        }
                    }
                }
                KeepTryingDialogActivity.start4(getContext(), exchanged,
                        walkBean.adScene.adSceneIdKeepStriveFlow, walkBean.adScene.adSceneIdKeepStrivePic, getPath());
            }
        });
    }

    @Override
    Map<String, String> operationClickParams(int position, AdInfo info) {
        return new WalkAdTrackParams(this, position, info);
    }

    @Override
    Map<String, String> operationShownParams(int position, AdInfo info) {
        return new WalkFragment2AdActionParams(this, position, info);
    }

    @Override
    void showFloatBuoy(GlobalFlatConf conf) {
        if (getView() == null) {
            return;
        }
        ServiceLocator.getReportServiceProvider().report(new WalkActionTrackParams(this));
        boolean openShakeGift = TextUtils.equals("0", SpHelper.getString(getContext(), "sp_shake_switch", ""));
        ImageView floatBuoy = getView().findViewById(R.id.iv_floatBuoy);
        floatBuoy.setVisibility(View.VISIBLE);
        floatBuoy.setOnClickListener(v -> {
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            ServiceLocator.getReportServiceProvider().report(new WalkGiftTrackParams(this));
            FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), openShakeGift, conf.sceneIdFloatAlert, conf.sceneId);
        });
        if (openShakeGift) {
            shakeListener = new WalkShakeListener(this, floatBuoy, openShakeGift, conf);
            if (isResumed()) {
                registerShakeListener();
            }
        }
    }

    @Override
    public void onTipsResult(boolean withReward) {
        if (withReward) {
            stepPresenter.loadStepCntBubble(exchangeIndex, exchangeStep);
        } else {
            bubbleViews[exchangeIndex].setClickable(true);
        }
    }

    @Override
    public void onStepBubbleLoaded(int index, int stepCnt, StepCntBubbleBean bubble) {
        bubbleViews[index].setClickable(true);
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bubble.user));
        stepPresenter.loadWalk();
        StepRewardDialogActivity.launch(getContext(), stepCnt, bubble, getPath());
    }

    @Override
    public void onIndexedError(int index, Throwable e) {
        bubbleViews[index].setClickable(true);
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onWithdrawProgressLoaded(WithdrawProgressBean bean) {
        withdrawProgressText.setText(getString(R.string.module_step_withdraw_progress, bean.progress + "%"));
        withdrawProgressBar.setProgress(bean.progress);
        if (withdrawProgressLayout.getVisibility() != View.VISIBLE) {
            withdrawProgressLayout.setVisibility(View.VISIBLE);
            ServiceLocator.getReportServiceProvider().report(new WalkBottomGiftParams(this));
        }
        if (bean.progress >= 100 && wasResumed() && withdrawNotified.compareAndSet(true, false)) {
            RouteNavigator.navigateToFullProgress(getPath(), bean.progress_scene_id);
        }
    }

    @Override
    public void onBaseAction(BaseBean bean) {
        stepPresenter.loadWalk();
    }
}
