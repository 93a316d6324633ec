package com.beltevio.module_welfare.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseActivity;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.config.PrefKeys;
import com.ralrobex.lib_common.data.AppSourceTracker;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.rxbus.RxBus;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.provider.lib_provider.common_ad.listener.AdStatusListener;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.CardContract;
import com.beltevio.module_welfare.presenter.CardPresenterImpl;
import com.beltevio.module_welfare.ui.widget.ADTripDialog;
import com.beltevio.module_welfare.ui.widget.ScratchCardTripDialog;
import com.beltevio.module_welfare.ui.widget.ScratchDoubleRewardDialogActivity;
import com.beltevio.module_welfare.ui.widget.ScratchPulseGuidePopup;
import com.beltevio.module_welfare.ui.widget.ScratchView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * ------------------------------------------------------------------
 * 刮刮卡页面：刮开涂层领取奖励，领完看视频继续刮下一张
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/scratch_card2")
public class ScratchCardActivity2 extends BaseActivity implements CardContract.CardView2,
        ADTripDialog.AdTripListener, EasyPermission.PermissionCallbacks {
    /**
     * Matched in the permission callbacks so other request codes are ignored.
     */
    private static final int REQUEST_CODE_IMEI = 101;

    CardContract.CardPresenter presenter;
    final ReportServiceProvider reportProvider = ServiceLocator.getReportServiceProvider();
    String cardId;
    AppCardBean currentCard;
    /**
     * 刚刮开的卡片的领奖记录
     */
    CardRecordBean cardRecord;
    /**
     * 刮卡引导：1 卡片入场后显示引导，2 引导显示中，0 无
     */
    int guideStep;
    private ScratchPulseGuidePopup guidePopup;
    private boolean waitingAd;
    private boolean waitingSetup;

    View cardView;
    private TextView nameText;
    private TextView infoText;
    private TextView progressText;
    private ImageView backgroundImage;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_activity_scratch_card2;
    }

    @Override
    protected String getPath() {
        return "scratchcard";
    }

    @Override
    protected boolean isSupportRxBus() {
        return true;
    }

    @Override
    protected List initPresenter() {
        presenter = new CardPresenterImpl();
        return Collections.singletonList(presenter);
    }

    @Override
    protected void initView() {
        // Replaced by the server's cardId once the card loads, and again when moving on to the
        // next card.
        cardId = getIntent().getStringExtra("cardId");
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        cardView = findViewById(R.id.fl_card);
        nameText = findViewById(R.id.tv_name);
        infoText = findViewById(R.id.tv_info);
        progressText = findViewById(R.id.tv_progress);
        backgroundImage = findViewById(R.id.iv_background);
        loadData();
        checkImeiPermission();
    }

    @Override
    protected void loadData() {
        presenter.loadAppCard(cardId, cardStyle());
    }

    /**
     * Style sent with the card request. ScratchCardActivity3 returns "1".
     */
    String cardStyle() {
        return "0";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // waitingSetup is set only when the user is sent to system settings. It is cleared here so
        // the grant is reported once per visit.
        if (waitingSetup && EasyPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            waitingSetup = false;
            reportProvider.report(authorizeParams());
        }
    }

    @Override
    public void onBackPressed() {
        reportProvider.report(backParams());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        // Posted on every destroy, whether or not a card was scratched.
        RxBus.getDefault().post("refresh_card_list", (Object) null);
    }

    // ---------------- 卡片 ----------------

    @Override
    public void onAppCardLoaded(AppCardBean appCard) {
        hideLoadingStateView();
        currentCard = appCard;
        cardId = appCard.cardId;
        nameText.setText(appCard.name);
        infoText.setText(appCard.info);
        if (appCard.cardProgress != null) {
            // Shows scraped/total, e.g. "3/10". The text is left unchanged when cardProgress is
            // null.
            progressText.setText(appCard.cardProgress.scrapCardNum + "/" + appCard.cardProgress.allCardNum);
        }
        GlideApp.with(this).load(appCard.bgPic).into(backgroundImage);
        reportProvider.report("1".equals(appCard.cardType) ? bigCardParams() : smallCardParams());
        showCard(appCard);
        // The trip dialog is skipped only when the tracker's "scratch_trip" value is exactly "1".
        if (!"1".equals(AppSourceTracker.getInstance().get("scratch_trip"))) {
            ScratchCardTripDialog.newInstance("1".equals(appCard.rewardType) ? R.mipmap.ic_rmb : R.mipmap.ic_token,
                    appCard.reward, true, cardId)
                    .show(getSupportFragmentManager(), ScratchCardTripDialog.class.getSimpleName());
        }
    }

    @Override
    public void onAppCardError(Throwable e) {
        showError(MODE_NORMAL, true);
    }

    /**
     * 换上新的涂层，卡片入场动画结束后显示刮卡引导
     */
    void showCard(AppCardBean appCard) {
        FrameLayout scratchLayout = findViewById(R.id.fl_scratch);
        // Each card gets a fresh ScratchView, so the previous cover and its listener are dropped.
        scratchLayout.removeAllViews();
        ScratchView scratchView = new ScratchView(this);
        scratchLayout.addView(scratchView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scratchView.setScratchListener(this::onScratched);
        // Loading is posted so it starts after the new view has been attached.
        scratchView.post(() -> GlideApp.with(this).asBitmap().load(appCard.coverPic).into(new ScratchCoverTarget(scratchView)));
        // Step 1 lasts until the entrance animation ends and showScratchGuide runs.
        guideStep = 1;
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.module_welfare_card_in);
        animation.setAnimationListener(new ScratchGuideAnimListener(this));
        cardView.startAnimation(animation);
    }

    void showScratchGuide() {
        guideStep = 2;
        View scratchLayout = findViewById(R.id.fl_scratch);
        guidePopup = ScratchPulseGuidePopup.create(this, scratchLayout.getHeight());
        // A negative y offset equal to the height lays the popup over the scratch area rather than
        // below it. For a height of 400 px, the offset is −400.
        guidePopup.showAsDropDown(scratchLayout, 0, -scratchLayout.getHeight());
    }

    private void onScratched(View view) {
        // The first scratch ends the guide at any step.
        guideStep = 0;
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
        reportProvider.report(new ScratchCard2ScratchParams(this));
        // currentCard is set in onAppCardLoaded before showCard adds the ScratchView, so it is
        // non-null here.
        presenter.loadCardRecord(cardId, currentCard.recordId, currentCard.recordHash, "0");
    }

    @Override
    public void onCardRecordLoaded(CardRecordBean record) {
        cardRecord = record;
        showReward();
    }

    @Override
    public void onCardRecordError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    /**
     * 奖励弹窗（可看视频翻倍，翻倍时按 card_id / record_id / recode_hash 提交）
     */
    void showReward() {
        CardRecordBean record = cardRecord;
        AppSourceTracker tracker = AppSourceTracker.getInstance();
        tracker.put("card_id", cardId);
        tracker.put("record_id", currentCard.recordId);
        tracker.put("recode_hash", currentCard.recordHash);
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(record.user));
        // rewardType "1" means cash: the reward goes in the cash slot and the token slot is 0.
        // Otherwise it is the reverse, and the int cast drops any fraction.
        boolean isCash = "1".equals(record.rewardType);
        ScratchDoubleRewardDialogActivity.start(this, getPath(), isCash ? record.reward : 0, record.money,
                isCash ? 0 : (int) record.reward, false, "1".equals(record.isHit), record.sceneIdRedouble,
                record.sceneIdAlert, record.redoubleNum, "1".equals(record.isRedouble));
        reportProvider.report(successPopParams());
    }

    // ---------------- 领奖后：插屏广告，再看视频刮下一张 ----------------

    @Override
    protected void onRxEvent(String event, Object data) {
        super.onRxEvent(event, data);
        // Ignored when no record is pending. onConfirmed clears cardRecord, so a repeated close
        // event does nothing.
        if ("winner_dialog_4_activity_close".equals(event) && cardRecord != null) {
            // Both the 3-second timer and the ad callback can reach continueAfterAd. This flag
            // lets only the first one proceed.
            waitingAd = true;
            // 广告迟迟没有展示时不再等待
            Disposable timeout = Observable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> continueAfterAd());
            addDisposable(timeout);
            ServiceLocator.getCommonAdProvider().showAd(cardRecord.sceneIdCloseAlert, this, closeAdListener(timeout));
        }
    }

    void continueAfterAd() {
        if (!waitingAd) {
            return;
        }
        waitingAd = false;
        // cardRecord.cardId：接着刮的下一张卡片，没有时关闭页面
        if (TextUtils.isEmpty(cardRecord.cardId) || cardRecord.cardId.equals(cardId)) {
            finish();
        } else if ("1".equals(AppSourceTracker.getInstance().get("ad_trip"))) {
            onConfirmed();
        } else {
            ADTripDialog.create(cardId).show(getSupportFragmentManager(), ADTripDialog.class.getSimpleName());
        }
    }

    @Override
    public void onConfirmed() {
        // The new cardId is taken before cardRecord is cleared below; the order matters.
        cardId = cardRecord.cardId;
        ServiceLocator.getCommonAdProvider().showRewardVideo(cardRecord.sceneIdVideo, this, nextCardAdListener());
        cardRecord = null;
    }

    @Override
    public void onCancelled() {
        finish();
    }

    AdStatusListener closeAdListener(Disposable timeout) {
        return new AdDisposeCallback(this, timeout);
    }

    AdStatusListener nextCardAdListener() {
        return new ScratchAdCallback(this);
    }

    // ---------------- IMEI 权限 ----------------

    private void checkImeiPermission() {
        if (EasyPermission.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            return;
        }
        // The "1" flag is written in onPermissionsDenied. After one denial the user is pointed to
        // settings instead of being asked again.
        if ("1".equals(SpHelper.get(this, PrefKeys.spPermissionsDeniedImei, ""))) {
            ConfirmDialog.create(this)
                    .setContent(getString(R.string.module_welfare_imei_setup_tips))
                    .setCancelButtonText(getString(R.string.cancel))
                    .setConfirmButtonText(getString(R.string.go_setting))
                    .setConfirmClickListener(v -> {
                        reportProvider.report(setupGoParams());
                        waitingSetup = true;
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)));
                    })
                    .setCancelClickListener(v -> reportProvider.report(setupCloseParams()))
                    .show();
            return;
        }
        reportProvider.report(imeiPopParams());
        EasyPermission.requestPermissions(this, REQUEST_CODE_IMEI, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_IMEI) {
            reportProvider.report(imeiOkParams());
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_IMEI) {
            reportProvider.report(imeiRefuseParams());
            SpHelper.put(this, PrefKeys.spPermissionsDeniedImei, "1");
        }
    }

    // ---------------- 埋点参数 ----------------

    Map<String, String> bigCardParams() {
        return new ScratchCard2BigCardParams(this);
    }

    Map<String, String> smallCardParams() {
        return new ScratchCard2SmallCardParams(this);
    }

    Map<String, String> successPopParams() {
        return new ScratchSuccessPopParams(this);
    }

    Map<String, String> backParams() {
        return new ScratchCard2BackParams(this);
    }

    Map<String, String> imeiPopParams() {
        return new ScratchCard2ImeiPopParams(this);
    }

    Map<String, String> imeiOkParams() {
        return new ScratchImeiOkParams(this);
    }

    Map<String, String> imeiRefuseParams() {
        return new ScratchImeiRefuseParams(this);
    }

    Map<String, String> authorizeParams() {
        return new ScratchAuthorizeParams(this);
    }

    Map<String, String> setupGoParams() {
        return new ScratchSetupGoParams(this);
    }

    Map<String, String> setupCloseParams() {
        return new ScratchCard2SetupCloseParams(this);
    }
}
