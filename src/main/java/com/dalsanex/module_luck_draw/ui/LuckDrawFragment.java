/*
 * Shows the luck draw screen. The luck draw presenter loads the index; showLuckDrawIndex stores
 * it, and updateView fills the notice, the pieces pager, the activity countdown and the one-time
 * sign and newcomer screens. A second presenter loads the float buoy config, whose handler shows
 * the buoy and, when the stored shake switch is "0", creates a shake listener that onResume
 * registers and onPause unregisters. The prize center and draw clicks do nothing until an index
 * has loaded. When the countdown reaches zero, or applyStatusBarStyle is called, the index is
 * requested again and the screen is rebuilt from it.
 */
package com.dalsanex.module_luck_draw.ui;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrobex.lib_base.base.BaseFragment;
import com.ralrobex.lib_base.widget.RewardDialogActivity;
import com.ralrobex.lib_common.indicator.ViewPagerIndicator;
import com.ralrobex.lib_common.route.RouteNavigator;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.ClickUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.lib_common.util.ToastUtils;
import com.ralrobex.lib_common.widget.CustomNestedScrollView;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerDataBean;
import com.ralrobex.beltevio_api.bean.luck_draw.SignDataBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.a.WebUrls;
import com.ralrobex.beltevio_api.net.exception.ApiException;
import com.dalsanex.module_luck_draw.R;
import com.dalsanex.module_luck_draw.contract.FloatConfContract;
import com.dalsanex.module_luck_draw.contract.LuckDrawContract;
import com.dalsanex.module_luck_draw.presenter.FloatConfPresenterImpl;
import com.dalsanex.module_luck_draw.presenter.LuckDrawPresenterImpl;
import com.dalsanex.module_luck_draw.ui.view.NoticeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 运气页面
 */
@Route(path = "/lock_draw/fragment_luck_draw")
public class LuckDrawFragment extends BaseFragment implements LuckDrawContract.LuckDrawView, FloatConfContract.FloatConfView {
    private NoticeView noticeView;
    private TextView dayView;
    private TextView hourView;
    private TextView minuteView;
    private TextView secondsView;

    private CustomNestedScrollView contentScrollView;
    private ViewPager piecesPager;
    private ViewPagerIndicator piecesIndicator;

    private Disposable countdownDisposable;
    private SensorEventListener shakeListener;


    //运气页面的接口
    LuckDrawContract.LuckDrawPresenter presenter;
    //悬浮接口
    private FloatConfContract.FloatConfPresenter floatConfPresenter;
    /**
     * Latest index from the presenter; it is null until the first load, so click handlers and
     * updateView check it before use.
     */
    LuckDrawIndexBean luckDrawIndex;

    /**
     * One-shot flags: compareAndSet(true, false) succeeds only once per fragment instance, so the
     * sign and newcomer screens open at most once even though each index reload runs updateView
     * again.
     */
    private final AtomicBoolean signDialogShown = new AtomicBoolean(true);
    private final AtomicBoolean newcomerDialogShown = new AtomicBoolean(true);

    @Override
    protected int getLayoutId() {
        return R.layout.module_luck_draw_fragment_luck_draw;
    }

    /**
     * 初始化接口列表
     */
    @Override
    protected List createPresenters() {
        // Both presenters are kept in fields because initView calls floatConfPresenter and
        // applyStatusBarStyle calls presenter; the same two instances are returned in the list.
        presenter = new LuckDrawPresenterImpl();

        floatConfPresenter = new FloatConfPresenterImpl();
        return Arrays.asList(presenter, floatConfPresenter);
    }

    @Override
    protected void initView(View view) {
        noticeView = view.findViewById(R.id.nv_notice);
        dayView = view.findViewById(R.id.tv_day);
        hourView = view.findViewById(R.id.tv_hour);
        minuteView = view.findViewById(R.id.tv_minute);
        secondsView = view.findViewById(R.id.tv_seconds);

        contentScrollView = view.findViewById(R.id.cnsv_content);
        piecesPager = view.findViewById(R.id.vp_pieces);
        piecesIndicator = view.findViewById(R.id.vpi_pieces);
        //ViewPager左右预加载
        piecesPager.setOffscreenPageLimit(2);
        //奖励中心点击
        view.findViewById(R.id.iv_prize_center).setOnClickListener(v -> {
            // Taps before the first index load are ignored, because the prize center needs
            // bind_stats and a scene id from the index.
            if (luckDrawIndex == null) {
                return;
            }
            //上报
            ServiceLocator.getReportServiceProvider().report(new LuckDrawGiftParams(this));
            PrizeCenterActivity.start(getContext(), getPath(), luckDrawIndex.bind_stats, luckDrawIndex.sceneIdPatchBonusWithdrawBeforeVideo);
        });

        //规则点击
        view.findViewById(R.id.iv_rules).setOnClickListener(v -> {
            //上报
            ServiceLocator.getReportServiceProvider().report(new LuckDrawRuleParams(this));
            // The rules page does not use the index, so it opens even before the first load.
            RouteNavigator.navigateToWebView(WebUrls.getExtraUrl(), "", getRUrl());
        });

        //抽奖点击
        view.findViewById(R.id.ll_luck_draw).setOnClickListener(v -> {
            if (luckDrawIndex == null) {
                return;
            }
            //上报
            ServiceLocator.getReportServiceProvider().report(new LuckDrawFreeParams(this));
            LuckDrawAnimationActivity.start(getContext(), getPath(), luckDrawIndex.sceneIdPatchBonusAllVideo, luckDrawIndex.sceneIdPatchBonusAllPic, 0);
        });

        //获取悬浮入口信息
        floatConfPresenter.globalFloatConf();

    }

    /**
     * 更新UI
     */
    private void updateView() {
        // Returns early when no index has loaded or the fragment has no context, since the views
        // and SpHelper calls below need both.
        if (luckDrawIndex == null || getContext() == null) {
            return;
        }

        noticeView.setDataAndStart(luckDrawIndex.notice_tips);

        //投放页面到VP，绑定
        piecesPager.setAdapter(new PiecesPagerAdapter(this, getChildFragmentManager()));
        // A new adapter is built on every update, so the pages are recreated from the current
        // index and the indicator is rebound to follow them.
        piecesIndicator.bindViewPager(piecesPager);

        /*
         * 第一次进入且碎片全不为0，滚动到碎片位置并引导
         * 如果有碎片数为0，则不引导
         */

        boolean scrollToPieceAndGuide = true;
        // Guidance needs every entry of the first item's patch_list to be above zero; the first
        // zero or negative entry clears the flag, while an empty patch_list leaves it true.
        for (int i = 0; i < luckDrawIndex.item_list.get(0).patch_list.length; i++) {
            if (luckDrawIndex.item_list.get(0).patch_list[i] <= 0) {
                scrollToPieceAndGuide = false;
                break;
            }
        }

        // The "1" stored in sp_luck_draw_guide marks the guide as done; it is written before the
        // delayed scroll, so the guide is tried only once even if that scroll fails.
        boolean isFirstGuide = "1".equals(SpHelper.getString(getContext(), "sp_luck_draw_guide", ""));
        if (scrollToPieceAndGuide && !isFirstGuide) {
            SpHelper.putString(getContext(), "sp_luck_draw_guide", "1");
            // Deferred by 100 ms; page 0's fragment is then taken from the adapter and asked to
            // scroll the outer scroll view to its pieces.
            contentScrollView.postDelayed(() -> {
                try {
                    final FragmentStatePagerAdapter fragmentAdapter = (FragmentStatePagerAdapter) piecesPager.getAdapter();
                    PiecesMallItemFragment itemFragment = (PiecesMallItemFragment) fragmentAdapter.instantiateItem(null, 0);
                    itemFragment.scrollToPieceAndGuide(contentScrollView);
                } catch (Exception e) {
                    // Any failure, such as a cast or lookup error, is only printed, so the guide
                    // is skipped without notice.
                    e.printStackTrace();
                }
            }, 100L);
        }

        //活动倒计时
        if (countdownDisposable != null) {
            // Disposing the previous countdown first keeps only one countdown ticking after an
            // index reload.
            countdownDisposable.dispose();
        }
        // Emits 0 through activity_time, one value per second starting immediately, so t counts
        // elapsed seconds and activity_time - t is the time left; with activity_time 0 the single
        // tick reaches zero at once.
        countdownDisposable = Observable
                .intervalRange(0, luckDrawIndex.activity_time + 1, 0, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    long leftTime = luckDrawIndex.activity_time - t;
                    // At zero the index is requested again through applyStatusBarStyle, and the
                    // new index restarts this countdown in updateView.
                    if (leftTime == 0) {
                        //倒计时结束
                        applyStatusBarStyle();
                    } else {
                        // Splits the seconds by repeated division and then takes remainders: for
                        // 90061 seconds leftMinute is 1501, leftHour 25 and leftSeconds 1, and
                        // after the remainders dayView shows 01 and the clock shows 01:01:01.
                        long leftMinute = leftTime / 60L;
                        long leftHour = leftMinute / 60L;
                        long leftSeconds = leftHour / 24L;

                        leftHour %= 24L;
                        leftMinute %= 60L;
                        leftTime %= 60L;

                        secondsView.setText(DateUtil.padTwoDigits(leftTime));
                        minuteView.setText(DateUtil.padTwoDigits(leftMinute));
                        hourView.setText(DateUtil.padTwoDigits(leftHour));
                        dayView.setText(DateUtil.padTwoDigits(leftSeconds));
                    }
                });
        addDisposable(this.countdownDisposable);

        //是否弹签到弹窗
        if ("0".equals(this.luckDrawIndex.is_sign) && signDialogShown.compareAndSet(true, false)) {
            SignActivity.start(getContext(), getPath(), new SignDataBean(
                    luckDrawIndex.sceneIdPatchBonusSignVideo,
                    luckDrawIndex.sceneIdPatchBonusSignFull,
                    luckDrawIndex.sceneIdPatchBonusSignBeforePic,
                    luckDrawIndex.sceneIdPatchBonusSignAfterPic,
                    luckDrawIndex.sign_delay_time
            ));
        }
        // An is_new value of "0" likewise opens the newcomer screen once, with the newcomer scene
        // ids and delay.
        if ("0".equals(this.luckDrawIndex.is_new) && newcomerDialogShown.compareAndSet(true, false)) {
            NewcomerActivity.start(getContext(), getPath(), new NewcomerDataBean(
                    luckDrawIndex.sceneIdPatchBonusFirstVideo,
                    luckDrawIndex.sceneIdPatchBonusFirstClose,
                    luckDrawIndex.sceneIdPatchBonusFirstBeforePic,
                    luckDrawIndex.sceneIdPatchBonusFirstAfterPic,
                    luckDrawIndex.new_delay_time
            ));
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Nothing is registered until setupFloatBuoy creates shakeListener, so before then there
        // is nothing to remove.
        if (getContext() == null || shakeListener == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(shakeListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getContext() == null) {
            return;
        }
        if (shakeListener == null) {
            return;
        }
        // Registers the accelerometer listener again on each resume, pairing with onPause so that
        // shake events arrive only while the fragment is resumed.
        SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void applyStatusBarStyle() {
        // Besides the base styling, each call requests the index again; the end of the countdown
        // relies on this to refresh the screen.
        super.applyStatusBarStyle();
        //请求首页信息
        presenter.requestLuckDrawIndex();
    }

    /**
     * 悬浮按键和微动有礼
     */

    private void setupFloatBuoy(GlobalFlatConf data) {
        // Returns early without a view, because the buoy image is looked up in it.
        if (getView() == null) {
            return;
        }

        //埋点报告上传微动有礼加载
        ServiceLocator.getReportServiceProvider().report(new MoveGiftClickParams(this));

        // The shake gift is on only when sp_shake_switch holds "0"; a missing value reads as ""
        // and leaves it off.
        boolean openShakeGift = TextUtils.equals("0", (String) SpHelper.getString(getContext(), "sp_shake_switch", ""));

        //闪动入口
        ImageView floatBuoyIv = getView().findViewById(R.id.iv_floatBuoy);
        floatBuoyIv.setVisibility(View.VISIBLE);
        floatBuoyIv.setOnClickListener(v -> {
            // Returns early when ClickUtils.isDoubleClick reports a repeat tap on this view.
            if (ClickUtils.isDoubleClick(v)) {
                return;
            }
            //微动有礼闪动入口 点击 上报
            ServiceLocator.getReportServiceProvider().report(new MoveGiftExposureParams(this));
            FloatBuoyRewardDialogActivity.startActivity(getContext(), getPath(), openShakeGift, data.sceneIdFloatAlert, data.sceneId);
        });
        //摇一摇监听
        if (openShakeGift) {
            // Created only when the shake gift is on; otherwise no listener is created here and
            // onResume and onPause skip registration.
            shakeListener = new ShakeSensorListener(this, floatBuoyIv, openShakeGift, data);
            //注册传感器回调，手机摇动事件监听
            //判断Fragment的状态
            if (getContext() != null && this.isResumed()) {
                SensorManager sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
                Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }

    }

    /**
     * 抽奖页面加载失败
     */
    @Override
    public void showIndexError(Throwable e) {
        // Index load failures are only logged, so the screen keeps whatever it showed before.
        LogUtil.debug(" ==== 加载失败 ==== ");
        e.printStackTrace();
    }

    /**
     * 悬浮入口 接口加载失败 设置1s后 再次调用悬浮入口
     *
     * @param e throwable
     */
    @Override
    public void showConfError(Throwable e) {
        // An ApiException or a detached view stops the retry; any other error repeats the config
        // request after one second, and this continues as long as such errors keep arriving and
        // the view exists.
        if (getView() == null || e instanceof ApiException) {
            //已经离开页面了
            return;
        }
        getView().postDelayed(() ->
                //网络问题继续加载
                floatConfPresenter.globalFloatConf(), 1000);
    }


    /**
     * 填充奖励 填充轮播
     */
    @Override
    public void showLuckDrawIndex(LuckDrawIndexBean data) {
        // Stores the index first, because updateView reads it from the field.
        luckDrawIndex = data;
        updateView();

    }

    /**
     * 提现 Toast错误信息
     */
    @Override
    public void showExchangeError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }

    /**
     * 提现 Toast信息
     */

    @Override
    public void showBonus2CashResult(Bonus2CashResultBean data) {
        // After a cash exchange the index is reloaded, so the screen is rebuilt from fresh data.
        ToastUtils.showToast(data.title);
        presenter.requestLuckDrawIndex();
    }

    /**
     * 悬浮入口配置
     */
    @Override
    public void showFloatConf(GlobalFlatConf data) {

        setupFloatBuoy(data);
    }

    /**
     * Saves the response's user object as Gson JSON through the user info provider, then opens the
     * reward dialog with the coin amount and scene id.
     */
    @Override
    public void showGlobalFloatReceive(GlobalFloatReceive data) {
        //微动有礼摇一摇首页中点击后弹窗
        ServiceLocator.getUserInfoProvider().saveUser(new Gson().toJson(data.user));
        RewardDialogActivity.start(getContext(), getPath(), "new_walk_move_gift_pop", data.coin, data.sceneId, "");
    }


    @Override
    public String getPath() {
        // Passed as the path to every screen started from this fragment.
        return "luck_draw";
    }

    @Override
    public void showError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
    }
}
