package com.bytedance.msdk.api.nativead.callback;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * 信息流广告触摸与点击回调
 */
public interface NativeAdTouchListener extends NativeAdBaseListener {
    /** 触摸相关 */
    void onTouch(float x, float y);

    /** 广告点开情况 */
    void onAdClick(@Nullable View clickView,@Nullable String des,int position);

}
