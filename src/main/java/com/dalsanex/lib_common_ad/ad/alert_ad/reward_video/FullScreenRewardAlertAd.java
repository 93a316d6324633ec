package com.dalsanex.lib_common_ad.ad.alert_ad.reward_video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template.GroMoreInteractionFullAlertAd;
import com.dalsanex.lib_common_ad.preload.AdPreloader;

import java.util.Collections;

/**
 * GroMore 全屏视频：加载、展示、关闭与插全屏相同，缓存取自 AdPreloader 的全屏视频池
 */
public class FullScreenRewardAlertAd extends GroMoreInteractionFullAlertAd {

    /**
     * "full" is the ad type passed up to BaseAd, the same type FullScreenVideoLoadListener uses
     * when reporting this pool.
     */
    public FullScreenRewardAlertAd(AdGroupBean.AdConfig adConfig) {
        super(adConfig, "full");
    }

    @Override
    protected TTFullScreenVideoAd takeCachedAd(String codeId) {
        return AdPreloader.takeFullScreenVideoAd(codeId);
    }

    /**
     * Refills the pool for this one code id, using the same scene "3" that the reward video uses
     * after close.
     */
    @Override
    protected void preloadNext(Activity activity) {
        AdPreloader.preloadFullScreenVideos(activity, false, Collections.singletonList(adConfig.codeId), "3");
    }
}
