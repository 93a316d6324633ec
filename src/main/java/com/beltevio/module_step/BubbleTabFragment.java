package com.beltevio.module_step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.AdInfo;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.beltevio.module_step.mvp.contract.GlobalFloatConfContract;
import com.beltevio.module_step.mvp.contract.WalletStepContract;
import com.beltevio.module_step.mvp.contract.WelfareContract;
import com.beltevio.module_step.presenter.DailySignPresenter;
import com.beltevio.module_step.presenter.GlobalFloatPresenter;
import com.beltevio.module_step.presenter.WalkBubblePresenter;
import com.beltevio.module_step.widget.BubbleView2;
import com.beltevio.module_step.widget.CountdownTipsDialog;
import com.beltevio.module_step.widget.DoubleRewardDialogActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the two bubble tabs (walk {@link WalkFragment2}, charge {@link ChargeFragment}) have in common: the
 * presenters, coin bubbles, balance, withdraw progress, welfare operations and the floating gift's shake.
 */
abstract class BubbleTabFragment extends BaseFragment implements WalletStepContract.View, GlobalFloatConfContract.View,
        WelfareContract.View2, CountdownTipsDialog.ChoiceListener {
    WalletStepContract.Presenter stepPresenter;
    GlobalFloatConfContract.Presenter floatPresenter;
    WelfareContract.Presenter welfarePresenter;

    SensorEventListener shakeListener;

    TextView tokenText;
    ImageView videoIcon;
    /**
     * Four slots, filled by each subclass in initView. The loops below read every slot, so none
     * may stay null.
     */
    final BubbleView2[] bubbleViews = new BubbleView2[4];
    LinearLayout operatingLayout;
    /**
     * At most three operations are shown; further gameList entries are ignored.
     */
    final ImageView[] operatingImages = new ImageView[3];
    View withdrawProgressLayout;
    ProgressBar withdrawProgressBar;
    TextView withdrawProgressText;

    LoadWalkBean walkBean;
    /**
     * -1 matches no state, so the first button update always sends its report.
     */
    int lastButtonState = -1;
    /**
     * Starts true; compareAndSet(true, false) lets the full-progress page open at most once per
     * fragment.
     */
    final AtomicBoolean withdrawNotified = new AtomicBoolean(true);

    abstract void showRandomBubbles(LoadWalkBean walkBean);

    abstract void onBubbleClicked(int i, LoadWalkBean.RandomBubble bubble, BubbleView2 view);

    /** The reports of an operations slot: tapped, and shown. */
    abstract Map<String, String> operationClickParams(int position, AdInfo info);

    abstract Map<String, String> operationShownParams(int position, AdInfo info);

    abstract void showFloatBuoy(GlobalFlatConf conf);

    @Override
    protected boolean shouldSubscribeEvents() {
        return true;
    }

    @Override
    protected List createPresenters() {
        // The presenters go into fields as well as the list, since callbacks and subclasses call
        // them directly.
        stepPresenter = new WalkBubblePresenter();
        floatPresenter = new GlobalFloatPresenter();
        welfarePresenter = new DailySignPresenter();
        return Arrays.asList(stepPresenter, floatPresenter, welfarePresenter);
    }

    final void refreshBalance() {
        tokenText.setText(String.valueOf(ServiceLocator.getUserInfoProvider().getCoin()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume because onPause removes the listener.
        registerShakeListener();
    }

    /** Listens to the accelerometer for the floating gift's shake, once it is set up. */
    final void registerShakeListener() {
        // shakeListener stays null until showFloatBuoy builds it with the shake gift switched on.
        if (getContext() == null || shakeListener == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getContext() == null || shakeListener == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(shakeListener);
    }

    /**
     * A bubble is ready when it is visible and not showing content. The click handlers treat a
     * bubble that shows content as still counting down.
     */
    final boolean hasReadyBubble() {
        for (BubbleView2 bubbleView : bubbleViews) {
            if (bubbleView.getVisibility() == View.VISIBLE && !bubbleView.isShowingContent()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collects only the first ready bubble. Slot i is read from randomBubble element i, which
     * holds because showRandomBubbles fills slot i from element i. Does nothing when no bubble is
     * ready.
     */
    final void collectBubble() {
        for (int i = 0; i < bubbleViews.length; i++) {
            if (bubbleViews[i].getVisibility() == View.VISIBLE && !bubbleViews[i].isShowingContent()) {
                onBubbleClicked(i, walkBean.randomBubble.get(i), bubbleViews[i]);
                break;
            }
        }
    }

    final void showOperations(WelfareBean welfare) {
        // A null or empty list hides the whole row.
        if (EmptyUtil.isEmpty(welfare.gameList)) {
            operatingLayout.setVisibility(View.GONE);
            return;
        }
        operatingLayout.setVisibility(View.VISIBLE);
        for (int i = 0, j = Math.min(welfare.gameList.size(), operatingImages.length); i < j; i++) {
            AdInfo info = welfare.gameList.get(i);
            ImageView image = operatingImages[i];
            GlideApp.with(this).load(info.img).into(image);
            final int position = i;
            image.setOnClickListener(v -> {
                ServiceLocator.getReportServiceProvider().report(operationClickParams(position, info));
                RouteNavigator.navigateToWebView(info.url, "", getPath());
            });
            // The shown report is sent on every call, once per filled slot.
            ServiceLocator.getReportServiceProvider().report(operationShownParams(position, info));
        }
    }

    @Override
    public void onChoice(boolean isFreeAd) {
        // Only the free-ad choice triggers a speed-up here; the other choice does nothing.
        if (isFreeAd) {
            stepPresenter.bubbleToSpeed();
        }
    }

    @Override
    public void onWalkLoaded(LoadWalkBean walkBean) {
        // Stored before the bubbles are built, since their click handlers and the button update
        // read this field.
        this.walkBean = walkBean;
        showRandomBubbles(walkBean);
    }

    @Override
    public void onBubbleReported(int position, BubbleReportBean bubble) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bubble.user));
        // The slot was made unclickable when the tap started; both result paths re-enable it.
        bubbleViews[position].setClickable(true);
        stepPresenter.loadWalk();
        DoubleRewardDialogActivity.start(getContext(), getPath(), bubble);
    }

    @Override
    public void onBubbleError(int position, Throwable e) {
        bubbleViews[position].setClickable(true);
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onBaseResult(BaseBean bean) {
        ToastUtils.showToast(getString(R.string.module_step_accelerate_success));
        stepPresenter.loadWalk();
    }

    @Override
    public void onWalletIndexError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onWalletIndexLoaded(WalletIndexBean indexBean) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(indexBean.user));
    }

    @Override
    public void onWalletError(Throwable e) {

    }

    @Override
    public void onWalkLoadError(Throwable e) {
        // Errors other than ApiException retry after one second, again on each failure while the
        // view exists. An ApiException is dropped.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> stepPresenter.loadWalk(), 1000);
        }
    }

    @Override
    public void onWithdrawProgressError(Throwable e) {

    }

    @Override
    public void onStepError(Throwable e) {

    }

    @Override
    public void onWelfareLoaded(WelfareBean welfareBean) {
        showOperations(welfareBean);
    }

    @Override
    public void onWelfareError(Throwable e) {

    }

    @Override
    public void onGlobalFloatConf(GlobalFlatConf globalFlatConf) {
        showFloatBuoy(globalFlatConf);
    }

    @Override
    public void onGlobalFloatConfError(Throwable e) {
        // Same retry rule as the walk load: one second, non-ApiException errors only.
        if (getView() != null && !(e instanceof ApiException)) {
            getView().postDelayed(() -> floatPresenter.globalFloatConf(), 1000);
        }
    }

    @Override
    public void onGlobalFloatReceive(GlobalFloatReceive globalFloatReceive) {
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(globalFloatReceive.user));
    }

    @Override
    public void onGlobalFloatReceiveError(Throwable e) {

    }
}
