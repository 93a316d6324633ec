package com.bytedance.msdk.api.fullscreen.callback;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError2;

/**
 * 广告生命周期回调
 */
public interface AdLifecycleListener {
    /* 广告加载报错 */
    void onAdLoadFailed(@NonNull AdError2 adError);


    /* 广告展示回调 */
    void onAdShown();

    /* 广告关闭回调 */
    void onAdClosed();

}
