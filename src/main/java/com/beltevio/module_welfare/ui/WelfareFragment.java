package com.beltevio.module_welfare.ui;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BackPressHandler;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.ConfirmDialog;
import com.ralrobex.lib_common.config.PrefKeys;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.DensityUtil;
import com.ralrobex.lib_common.util.EasyPermission;
import com.ralrobex.lib_common.util.FormatUtils;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.bean.DataBean;
import com.ralrobex.beltevio_api.bean.SignBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsAdBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsBean;
import com.ralrobex.beltevio_api.glide.GlideApp;
import com.provider.lib_provider.report.ReportServiceProvider;
import com.beltevio.module_welfare.R;
import com.beltevio.module_welfare.contract.AppIndexContract;
import com.beltevio.module_welfare.contract.ConfigContract;
import com.beltevio.module_welfare.contract.SignContract2;
import com.beltevio.module_welfare.contract.UnlockCardsContract;
import com.beltevio.module_welfare.presenter.AppIndexPresenterImpl;
import com.beltevio.module_welfare.presenter.ConfigPresenterImpl;
import com.beltevio.module_welfare.presenter.SignPresenterImpl;
import com.beltevio.module_welfare.presenter.UnlockCardsPresenterImpl;
import com.beltevio.module_welfare.ui.widget.GuideScratchAllCardsDialog;
import com.beltevio.module_welfare.ui.widget.ToStayDialogActivity;
import com.beltevio.module_welfare.ui.widget.WelcomeDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * ------------------------------------------------------------------
 * 福利页面（刮刮卡列表）fragment
 * ------------------------------------------------------------------
 */
@Route(path = "/welfare/fragment_welfare")
public class WelfareFragment extends BaseFragment implements AppIndexContract.AppIndexView, ConfigContract.ConfigView,
        SignContract2.SignView, UnlockCardsContract.UnlockCardsView, WelcomeDialog.DismissListener,
        EasyPermission.PermissionCallbacks, BackPressHandler {
    /**
     * Request codes keep permission results apart from the scratch-card screen result. Only
     * REQUEST_CODE_IMEI is matched in the permission callbacks.
     */
    private static final int REQUEST_CODE_IMEI = 101;
    private static final int REQUEST_CODE_CARD = 102;

    private AppIndexContract.AppIndexPresenter indexPresenter;
    private ConfigContract.ConfigPresenter configPresenter;
    private SignContract2.SignPresenter signPresenter;
    private UnlockCardsContract.UnlockCardsPresenter unlockPresenter;
    private final ReportServiceProvider reportProvider = ServiceLocator.getReportServiceProvider();

    private WelfareCardAdapter adapter;
    private TextView recordText;
    private TextView signText;
    private TextView countdownText;
    private View buoyLayout;
    private View buoyOneLayout;
    private View buoyTwoLayout;
    private View floatBottomLayout;
    private ValueAnimator floatingAnimator;

    private AppIndexBean indexBean;
    private Disposable countdown;
    /**
     * One-shot flags per fragment instance: welcome handling, the automatic refresh popup and the
     * stay dialog each run at most once. waitingSetup is true only while the user has been sent to
     * app settings.
     */
    private boolean welcomeShown;
    private boolean refreshPopShown;
    private boolean stayShown;
    private boolean waitingSetup;
    /**
     * 漂浮窗收起/展开动画进行中
     */
    boolean pendingScroll;
    /**
     * 漂浮窗状态：1 展开，2 收起
     */
    private int scrollState = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.module_welfare_fragment_welfare;
    }

    @Override
    public String getPath() {
        return "index";
    }

    @Override
    protected boolean shouldSubscribeEvents() {
        return true;
    }

    @Override
    protected List createPresenters() {
        indexPresenter = new AppIndexPresenterImpl();
        configPresenter = new ConfigPresenterImpl();
        signPresenter = new SignPresenterImpl();
        unlockPresenter = new UnlockCardsPresenterImpl();
        return Arrays.asList(indexPresenter, configPresenter, signPresenter, unlockPresenter);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new WelfareCardAdapter.SpaceItemDecoration());
        // The adapter starts without data; onAppIndexLoaded supplies the cards.
        adapter = new WelfareCardAdapter(getActivity(), null);
        adapter.setOnItemClickListener(new WelfareClickForwarder(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new WelfareScrollListener(this));

        recordText = view.findViewById(R.id.tv_record);
        recordText.setSelected(true);
        signText = view.findViewById(R.id.tv_sign);
        signText.setOnClickListener(v -> signPresenter.sign());
        countdownText = view.findViewById(R.id.tv_countdown);
        countdownText.setOnClickListener(v -> showRefreshDialog(true));

        buoyLayout = view.findViewById(R.id.fl_buoy);
        buoyOneLayout = view.findViewById(R.id.fl_buoy_one);
        buoyTwoLayout = view.findViewById(R.id.fl_buoy_two);
        floatBottomLayout = view.findViewById(R.id.fl_float_bottom);
        // Bobbing motion for the buoy container goes from 0 up to -8dp, e.g. -24px at density 3.
        // It takes one second each way and reverses forever until onDestroyView cancels it.
        floatingAnimator = ValueAnimator.ofFloat(0f, -DensityUtil.dp2px(getContext(), 8f));
        floatingAnimator.setDuration(1000);
        floatingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        floatingAnimator.addUpdateListener(animation -> buoyLayout.setTranslationY((float) animation.getAnimatedValue()));
        floatingAnimator.start();

        // Both loads run on every view creation, but onRetry reloads only the index.
        indexPresenter.appIndex();
        configPresenter.requestConfig();
    }

    @Override
    protected void onRetry() {
        indexPresenter.appIndex();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a trip to app settings, report the authorization once and only if the permission
        // was really granted. Otherwise keep waiting for a later resume.
        if (waitingSetup && EasyPermission.hasPermission(getContext(), Manifest.permission.READ_PHONE_STATE)) {
            waitingSetup = false;
            reportProvider.report(new AuthorizeParams(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the infinite animator would keep writing translation to a destroyed view.
        floatingAnimator.cancel();
    }

    @Override
    protected void onRxEvent(String eventId, Object object) {
        super.onRxEvent(eventId, object);
        // Other screens can ask for a fresh card list through this event.
        if ("refresh_card_list".equals(eventId)) {
            indexPresenter.appIndex();
        }
    }

    // ---------------- 首页数据 ----------------

    @Override
    public void onAppIndexLoaded(AppIndexBean bean) {
        // indexBean must be stored before cards become clickable, since onCardClick and
        // handleBackPress read it.
        hideOverlay();
        indexBean = bean;
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(bean.user));
        SpHelper.put(getContext(), PrefKeys.spCurrentBatchNum, bean.curBatchNum);
        // Any style other than exactly "1", null included, is stored as "0".
        SpHelper.put(getContext(), PrefKeys.spScrapStyle, "1".equals(bean.endlessCardStyle) ? "1" : "0");
        adapter.setCards(bean.list);
        adapter.notifyDataSetChanged();
        // The sign button shows only when welcome data exists and hasSigned is false. signSuccess
        // reloads the index to hide it.
        signText.setVisibility(bean.welcome != null && !bean.welcome.hasSigned ? View.VISIBLE : View.GONE);
        bindBuoys(bean.buoyAd);
        // Every reload restarts the countdown from the new distributeTime.
        startCountdown(bean.distributeTime);
        // The automatic popup shows at most once per fragment, and only when no card is unlocked.
        // A null or empty list counts as none unlocked.
        if (!refreshPopShown && !hasUnlockedCard(bean.list)) {
            refreshPopShown = true;
            reportProvider.report(new CountdownAutoParams(this));
            showRefreshDialog(false);
        }
        // The permission check waits for the welcome dialog. With cardCnt above 0 it runs from
        // onDismiss, otherwise right away, so the system prompt never opens over the welcome
        // dialog.
        if (!welcomeShown) {
            welcomeShown = true;
            if (bean.welcome != null && bean.welcome.cardCnt > 0) {
                showWelcomeDialog(bean);
            } else {
                checkImeiPermission();
            }
        }
    }

    @Override
    public void onAppIndexError(Throwable e) {
        showErrorView(MODE_NORMAL, true);
    }

    /**
     * A card counts as unlocked only when isLock is exactly "0"; null or any other value counts as
     * locked.
     */
    private boolean hasUnlockedCard(List<AppIndexBean.CardInfo> cards) {
        if (cards == null) {
            return false;
        }
        for (AppIndexBean.CardInfo card : cards) {
            if ("0".equals(card.isLock)) {
                return true;
            }
        }
        return false;
    }

    private void showWelcomeDialog(AppIndexBean bean) {
        AppIndexBean.Welcome welcome = bean.welcome;
        String uid = ServiceLocator.getUserInfoProvider().getUid();
        // The invite option appears only when the clipboard yields a non-empty code for the
        // current uid.
        boolean showInvite = !TextUtils.isEmpty(WelcomeDialog.readInviteCodeFromClipboard(getContext(), uid));
        WelcomeDialog dialog = WelcomeDialog.newInstance(welcome.adId, welcome.img, welcome.url, !welcome.hasSigned,
                String.valueOf(welcome.cardCnt), showInvite);
        // Targeting this fragment lets the dialog reach its DismissListener, which starts the
        // permission check.
        dialog.setTargetFragment(this, 0);
        dialog.show(getFragmentManager(), WelcomeDialog.class.getSimpleName());
        reportProvider.report(new RemainPopParams(this, bean));
    }

    @Override
    public void onDismiss() {
        checkImeiPermission();
    }

    private void showRefreshDialog(boolean isClick) {
        // isClick is true when the user tapped the countdown and false for the automatic popup.
        GuideScratchAllCardsDialog.newInstance(isClick, getPath())
                .show(getChildFragmentManager(), GuideScratchAllCardsDialog.class.getSimpleName());
    }

    // 下一批卡片的分发倒计时，结束时解锁
    private void startCountdown(int seconds) {
        // Dispose the previous timer first, or two timers would both call unlockCards when they
        // finish.
        if (countdown != null) {
            countdown.dispose();
        }
        // Zero or negative hides the countdown and never triggers an unlock.
        if (seconds <= 0) {
            countdownText.setVisibility(View.GONE);
            return;
        }
        countdownText.setVisibility(View.VISIBLE);
        // Emits 0..seconds, the first one at once, so the label counts down to 0. For example,
        // seconds=3 shows 3, 2, 1, 0 and completion then unlocks. An error stops it without
        // unlocking.
        countdown = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> countdownText.setText(DensityUtil.formatTime(seconds - tick)),
                        e -> {
                        },
                        () -> unlockPresenter.unlockCards());
        addDisposable(countdown);
    }

    // ---------------- 卡片点击 ----------------

    void onCardClick(View view, int outerPosition, int pos) {
        // pos below 0 means the card itself. Otherwise pos indexes card.blocks, and the block's
        // itemId and url replace the card's. Requires indexBean loaded and both positions in
        // range.
        AppIndexBean.CardInfo card = indexBean.list.get(outerPosition);
        String itemId = card.itemId;
        String url = card.url;
        if (pos >= 0) {
            AppIndexBean.CardInfo.Block block = card.blocks.get(pos);
            itemId = block.itemId;
            url = block.url;
        }
        // A url wins over lock state. The lock is always read from the outer card, even for a
        // block.
        if (!TextUtils.isEmpty(url)) {
            reportProvider.report(new CardOperationParams(this, itemId, url, card));
            openLink(url);
        } else if (!"0".equals(card.isLock)) {
            unlockPresenter.unlockCards();
        } else {
            // Only an unlocked card without a url opens the scratch screen.
            RouteNavigator.navigateToScratchCard(getActivity(), REQUEST_CODE_CARD, itemId, getPath(),
                    indexBean.endlessCardStyle, false);
        }
    }

    private void openLink(String url) {
        RouteNavigator.navigateToWebView(url, "", getPath());
    }

    @Override
    public void onUnlockCardsLoaded(UnlockCardsBean bean) {
        // Reload so newly unlocked cards appear.
        indexPresenter.appIndex();
    }

    @Override
    public void onUnlockCardsError(Throwable e) {
        // The error message becomes the dialog text; confirming tries unlocking through an ad
        // instead.
        ConfirmDialog.create(getContext())
                .setContent(e.getMessage())
                .setCancelButtonText(getString(R.string.cancel))
                .setConfirmButtonText(getString(R.string.module_welfare_unlock_now))
                .setConfirmClickListener(v -> unlockPresenter.loadUnlockCardsAd())
                .show();
    }

    @Override
    public void onUnlockCardsAdLoaded(UnlockCardsAdBean ad) {
        indexPresenter.appIndex();
    }

    @Override
    public void onUnlockCardsAdError(Throwable e) {
        ToastUtils.showToast(e.getMessage());
    }

    // ---------------- 签到、中奖播报 ----------------

    @Override
    public void signSuccess(SignBean bean) {
        ToastUtils.showToast("+" + bean.coin);
        indexPresenter.appIndex();
    }

    @Override
    public void signError(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onConfigLoaded(DataBean configBean) {
        // Builds one line such as "n1 +m1    n2 +m2"; trim drops the last separator. A null list
        // leaves the text empty.
        StringBuilder records = new StringBuilder();
        if (configBean.list != null) {
            for (DataBean.Bean record : configBean.list) {
                records.append(record.n).append(" +").append(FormatUtils.floatToString(record.m)).append("    ");
            }
        }
        recordText.setText(records.toString().trim());
    }

    @Override
    public void onConfigError(Throwable e) {
        recordText.setVisibility(View.GONE);
    }

    // ---------------- 漂浮窗 ----------------

    private static boolean isBuoyOn(AppIndexBean.BuoyAd.BuoyAdInfo info) {
        // A buoy shows only when adSwitch is exactly "1" and img is non-empty.
        return info != null && "1".equals(info.adSwitch) && !TextUtils.isEmpty(info.img);
    }

    private void bindBuoys(AppIndexBean.BuoyAd buoyAd) {
        // Hide all first so a reload that turns a buoy off removes it; a null buoyAd leaves all
        // hidden. Closing hides a buoy only until the next reload.
        buoyOneLayout.setVisibility(View.GONE);
        buoyTwoLayout.setVisibility(View.GONE);
        floatBottomLayout.setVisibility(View.GONE);
        if (buoyAd == null) {
            return;
        }
        AppIndexBean.BuoyAd.BuoyAdInfo one = buoyAd.cardListBuoyOne;
        if (isBuoyOn(one)) {
            buoyOneLayout.setVisibility(View.VISIBLE);
            ImageView image = buoyOneLayout.findViewById(R.id.iv_buoy_one);
            GlideApp.with(this).load(one.img).into(image);
            image.setOnClickListener(v -> {
                reportProvider.report(new BuoyParams(this, buoyAd));
                openLink(one.url);
            });
            buoyOneLayout.findViewById(R.id.iv_buoy_one_close).setOnClickListener(v -> {
                reportProvider.report(new BuoyCloseParams(this, buoyAd));
                buoyOneLayout.setVisibility(View.GONE);
            });
            // Exposure is reported on every bind, so each index reload reports again.
            reportProvider.report(new BuoyExposeParams(this, buoyAd));
        }
        AppIndexBean.BuoyAd.BuoyAdInfo two = buoyAd.cardListBuoyTwo;
        if (isBuoyOn(two)) {
            buoyTwoLayout.setVisibility(View.VISIBLE);
            ImageView image = buoyTwoLayout.findViewById(R.id.iv_buoy_two);
            GlideApp.with(this).load(two.img).into(image);
            image.setOnClickListener(v -> {
                reportProvider.report(new BuoyTwoParams(this, buoyAd));
                openLink(two.url);
            });
            buoyTwoLayout.findViewById(R.id.iv_buoy_two_close).setOnClickListener(v -> {
                reportProvider.report(new BuoyCloseParams2(this, buoyAd));
                buoyTwoLayout.setVisibility(View.GONE);
            });
            reportProvider.report(new BuoyTwoExposeParams(this, buoyAd));
        }
        AppIndexBean.BuoyAd.BuoyAdInfo bottom = buoyAd.cardFloatBottom;
        if (isBuoyOn(bottom)) {
            floatBottomLayout.setVisibility(View.VISIBLE);
            ImageView image = floatBottomLayout.findViewById(R.id.iv_float_bottom);
            GlideApp.with(this).load(bottom.img).into(image);
            image.setOnClickListener(v -> {
                reportProvider.report(new BuoyHundredClickParams(this, bottom.url, buoyAd));
                openLink(bottom.url);
            });
            floatBottomLayout.findViewById(R.id.iv_float_bottom_close).setOnClickListener(v -> {
                reportProvider.report(new BuoyCloseStats(this, bottom.url, buoyAd));
                floatBottomLayout.setVisibility(View.GONE);
            });
            // This report fires when the bottom float is shown, not on a click.
            reportProvider.report(new BuoyClickStats(this, bottom.url, buoyAd));
        }
    }

    void showFloatingViews() {
        // scrollState 2 is collapsed. Expanding starts only from collapsed and never while an
        // animation runs.
        if (scrollState == 2 && !pendingScroll) {
            scrollFloatingViews(2);
        }
    }

    void hideFloatingViews() {
        // Collapsing starts only from expanded and never mid-animation.
        if (scrollState == 1 && !pendingScroll) {
            scrollFloatingViews(1);
        }
    }

    // target 1：向右收起一半，target 2：展开
    private void scrollFloatingViews(int target) {
        // Set before starting. While it stays true, show and hide requests are dropped, so it must
        // be cleared together with setScrollState for later requests to run.
        pendingScroll = true;
        ValueAnimator animator = target == 1 ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        // The distance is half the container width in integer math, negated; e.g. width 301 gives
        // -150. A width of 0 before layout gives 0.
        animator.addUpdateListener(new ScrollAnimListener(this, buoyLayout, -buoyLayout.getWidth() / 2, target));
        animator.start();
    }

    void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    void pauseFloatingAnim() {
        floatingAnimator.pause();
    }

    void resumeFloatingAnim() {
        floatingAnimator.resume();
    }

    // ---------------- IMEI 权限 ----------------

    private void checkImeiPermission() {
        // Already granted, so there is nothing to prompt.
        if (EasyPermission.hasPermission(getContext(), Manifest.permission.READ_PHONE_STATE)) {
            return;
        }
        // After an earlier denial the system prompt is skipped in favour of a dialog leading to
        // the app details settings. waitingSetup lets onResume report a later grant.
        if ("1".equals(SpHelper.get(getContext(), PrefKeys.spPermissionsDeniedImei, ""))) {
            ConfirmDialog.create(getContext())
                    .setContent(getString(R.string.module_welfare_imei_setup_tips))
                    .setCancelButtonText(getString(R.string.cancel))
                    .setConfirmButtonText(getString(R.string.go_setting))
                    .setConfirmClickListener(v -> {
                        reportProvider.report(new SetupGoParams(this));
                        waitingSetup = true;
                        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getContext().getPackageName(), null)));
                    })
                    .setCancelClickListener(v -> reportProvider.report(new SetupCloseParams(this)))
                    .show();
            return;
        }
        reportProvider.report(new ImeiPopParams(this));
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_IMEI);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_IMEI) {
            reportProvider.report(new ImeiOkParams(this));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CODE_IMEI) {
            reportProvider.report(new ImeiRefuseParams(this));
            // Persisting "1" switches every later check to the settings dialog.
            SpHelper.put(getContext(), PrefKeys.spPermissionsDeniedImei, "1");
        }
    }

    // ---------------- 返回挽留 ----------------

    @Override
    public boolean handleBackPress() {
        // Returning false leaves back handling to the host. The stay dialog opens at most once per
        // fragment, only when isInTab() is false, after the index has loaded and with a non-empty
        // sceneIdToStay.
        if (isInTab() || stayShown || indexBean == null || TextUtils.isEmpty(indexBean.sceneIdToStay)) {
            return false;
        }
        stayShown = true;
        ToStayDialogActivity.start(getActivity(), getPath(), indexBean.toStayCoin, indexBean.sceneIdToStay);
        return true;
    }
}
