/*
 * Declares the callbacks for a splash ad's load error, showing, countdown ticks and end, skip, and
 * load timeout.
 */
package com.bytedance.msdk.api.splash.callback;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.internal.callback.AdCallbackBase;

/**
 * Only onAdLoadError carries data, a non-null AdError2.
 */
public interface SplashAdListener extends AdCallbackBase {
    /** 广告加载出错 */
    void onAdLoadError(@NonNull AdError2 adError);

    /** 开屏广告开始展示 */
    void onAdShow();

    /** 开屏广告倒计时中 */
    void onAdTick();

    /** 开屏广告倒计时结束 */
    void onAdCountdownEnd();


    /** 开屏广告跳过 */
    void onAdSkipped();


    /** 开屏广告加载超时 */
    void onAdTimeout();
}
