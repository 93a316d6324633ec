/*
 * Keeps the common configuration loaded and reports survival time. init starts a one-second
 * interval feeding CommonLoadTimer and a 30-minute interval feeding SurvivalReporter. reloadConfig
 * refreshes the update fields, clears the stored bean and restarts the one-second polling with
 * CommonLoadRetryTimer. The timer consumers read commonLoadBean and dispose timerDisposable
 * directly, which is why both fields are package-visible.
 */
package com.ralrobex.module_main.provider;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrobex.lib_common.util.EmptyUtil;
import com.ralrobex.lib_common.util.MainThreadPoster;
import com.ralrobex.lib_common.util.SpHelper;
import com.ralrobex.beltevio_api.AppState;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.main.IMain2Provider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@Route(path = "/main/main_provider2")
public class Main2ProviderImpl implements IMain2Provider {
    private String userId;
    /**
     * Handle of the current one-second polling timer. The timer consumers dispose it and set it to
     * null once a config with appOGraw is stored.
     */
    Disposable timerDisposable;
    /**
     * Written by each commonLoad reply and read by the timers to decide whether to keep polling.
     */
    CommonLoadBean commonLoadBean;

    @Override
    public void init(Context context) {
        timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribe(new CommonLoadTimer(this));
        // The tick index is sent as survival_time: 0 at start, 1 after 30 minutes, 2 after an
        // hour.
        Observable.interval(0, 30, TimeUnit.MINUTES).subscribe(new SurvivalReporter(this));
    }

    @Override
    public void reloadConfig() {
        loadUpdateConfig();

        // Clearing the bean makes the retry timer's checks fail until a fresh reply arrives, so
        // polling resumes.
        commonLoadBean = null;
        if (timerDisposable != null) {
            // The old timer is disposed before it is replaced, so two polling timers never run
            // together.
            timerDisposable.dispose();
        }
        timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribe(new CommonLoadRetryTimer(this));
    }

    private void loadUpdateConfig() {
        ApiHelper.toSubscribe(ApiHelper.getRequest().update(), response -> {
            AppState.lastVersion = response.sceneIdStart;
            AppState.lastChannel = response.sceneIdStart1;
            AppState.lastAppId = response.sceneIdStart2;
        }, error -> {
            error.printStackTrace();
            // On failure, the request retries itself after one second through the main-thread
            // poster, with no cap on the number of attempts.
            MainThreadPoster.postDelayed(() -> {
                loadUpdateConfig();
            }, 1000);
        });
    }

    /**
     * 新人红包引导完成：重新拉取配置（新人红包状态以服务端为准）
     */
    @Override
    public void onNewcomerGuideCompleted() {
        loadCommonConfig();
    }

    @Override
    public void release() {

    }

    final void loadCommonConfig() {
        ApiHelper.toSubscribe(ApiHelper.getRequest().commonLoad(), commonLoadBean -> {
            // The bean is stored even when appOGraw is null, and in that case the timers keep
            // polling.
            this.commonLoadBean = commonLoadBean;
            if (EmptyUtil.allNotNull(commonLoadBean, commonLoadBean.appOGraw)) {
                SpHelper.put(null, "splash_every_u_show", commonLoadBean.appOGraw.everyUShow);
                SpHelper.put(null, "splash_o_time", commonLoadBean.appOGraw.everyUTime);
                SpHelper.put(null, "splash_every_u_type", commonLoadBean.appOGraw.everyUType);
                SpHelper.put(null, "splash_every_u_scene_id", commonLoadBean.appOGraw.everyUSceneID);
                SpHelper.put(null, "sp_auto_wifi_enhance_type", commonLoadBean.appOGraw.initAppCheckType);
                SpHelper.put(null, "sp_auto_wifi_enhance_interval_time", commonLoadBean.appOGraw.initAppCheckTime);

                SpHelper.put(null, "sp_main_full_scene_id", commonLoadBean.mainFullSceneId);

                // Stores the inverse of canGet: canGet "1" gives "0" (guide not completed), and
                // any other value gives "1".
                SpHelper.put(null, "sp_newcomer_reward_guide_completed", TextUtils.equals(commonLoadBean.noviceRedBag.canGet, "1") ? "0" : "1");


                SpHelper.put(null, "sp_analog_charge_scene_id", commonLoadBean.analogChargingSceneId);
            }
        }, Throwable::printStackTrace);
    }

}
