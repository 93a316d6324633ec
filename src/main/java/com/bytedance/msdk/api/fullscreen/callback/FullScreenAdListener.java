/*
 * Declares the callbacks that a full-screen ad reports to the host, covering loading, readiness,
 * start, playback end, skip, dismissal and reward checks.
 */
package com.bytedance.msdk.api.fullscreen.callback;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;
import com.bytedance.msdk.api.model.AdEvent;
import com.bytedance.msdk.internal.callback.AdCallbackBase;

/**
 * Extends AdCallbackBase; a load result comes as a non-null AdEvent or a non-null AdError2.
 */
public interface FullScreenAdListener extends AdCallbackBase {


    /* 广告数据返回 */
    void onAdLoaded(@NonNull AdEvent adEvent);

    /* 广告加载报错 */
    void onAdError(@NonNull AdError2 adError);

    /** 广告准备好 */
    void onAdReady();

    /* 广告开始展示 */
    void onAdStart();

    /* 广告视频展示播放结束 */
    void onAdShowComplete();

    /** 广告被跳过 */
    void onAdSkip();

    /** 广告关闭 */
    void onAdDismissed();

    /** 奖励校验回调 */
    void onRewardVerify();

}
