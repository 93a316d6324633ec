package com.bytedance.msdk.api.nativead.callback;

import android.support.annotation.Nullable;

import com.bytedance.msdk.api.AdError2;

import java.util.List;

/**
 <p>
 * 信息流广告加载回调
 */
public interface NativeAdLoadListener {

    /** 加载完成的回调 */
    void onAdLoaded(List<NativeAdInfo> list);

    /** 失败回调 */
    void onAdFailed(@Nullable AdError2 adError);
}
