/*
 * Turns a server ad config into a concrete ad object by matching its platform string first and its
 * ad type string second. There is one static method per ad family: attached flow ads, splash ads
 * and pop-up (alert) ads. Each returns a new instance when the pair matches. Otherwise it logs the
 * platform and type and returns null, so every caller must check for null. Matching uses exact,
 * case-sensitive strings.
 */
package com.dalsanex.lib_common_ad.preload;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template.GroMoreInteractionFullAlertAd;
import com.dalsanex.lib_common_ad.ad.alert_ad.interaction.template.TTInteractionAlertAd;
import com.dalsanex.lib_common_ad.ad.alert_ad.reward_video.FullScreenRewardAlertAd;
import com.dalsanex.lib_common_ad.ad.alert_ad.reward_video.RewardVideoAlertAd;
import com.dalsanex.lib_common_ad.ad.attach_ad.AttachAd;
import com.dalsanex.lib_common_ad.ad.attach_ad.GroMoreAttachAd;
import com.dalsanex.lib_common_ad.ad.attach_ad.TTNativeExpressAttachAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.GroMoreSplashAd;
import com.dalsanex.lib_common_ad.ad.splash_ad.SplashAd;
import com.dalsanex.lib_common_ad.events.BaseAd;

public class AdFactory {
    /**
     * isLandscape is only passed on in the gromore branch, and under tt only the plain "flow" type
     * is accepted.
     */
    public static AttachAd createAttachAd(boolean isLandscape, AdGroupBean.AdConfig adConfig) {
        switch (adConfig.platform) {
            case "tt":
                {
                    switch (adConfig.adType) {
                        case "flow":
                            return new TTNativeExpressAttachAd(adConfig);
                    }
                }
                // Without this break, an unknown tt ad type would fall into the gromore case; with
                // it, the method reaches the shared log-and-null path below.
                break;
            case "gromore":
                {
                    switch (adConfig.adType) {
                        case "flow":
                        case "flow_turntable":
                        case "flow_newcomer":
                        case "flow_mine":
                        case "flow_dialog":
                        case "flow_detain":
                            // All six flow variants build the same class; anything that tells them
                            // apart has to travel inside adConfig.
                            return new GroMoreAttachAd(isLandscape, adConfig);
                    }
                }
                break;
        }
        LogUtil.debug("没有找到对应的附着广告平台" + adConfig.platform + " " + adConfig.adType);
        return null;
    }

    /**
     * Only the gromore "splash" pair produces an object; a tt splash config, for instance, logs
     * and returns null.
     */
    public static SplashAd createSplashAd(AdGroupBean.AdConfig adConfig) {
        switch (adConfig.platform) {
            case "gromore":
                {
                    switch (adConfig.adType) {
                        case "splash":
                            return new GroMoreSplashAd(adConfig);
                    }
                }
                break;
        }
        LogUtil.debug("没有找到对应的开屏广告平台" + adConfig.platform + " " + adConfig.adType);
        return null;
    }

    public static BaseAd createAlertAd(AdGroupBean.AdConfig adConfig) {
        switch (adConfig.platform) {
            case "gromore":
                {
                    switch (adConfig.adType) {
                        case "video":
                            return new RewardVideoAlertAd(adConfig);
                        case "full":
                            return new FullScreenRewardAlertAd(adConfig);
                        case "pic":
                            // Under the gromore platform, "pic" still builds the TT interaction
                            // class.
                            return new TTInteractionAlertAd(adConfig);
                        case "pic_full":
                            return new GroMoreInteractionFullAlertAd(adConfig);
                        // These three types, like any unlisted type, break out of the switch and
                        // end in the log-and-null path, so callers get null for them.
                        case "pic_full_screen":
                        case "pic_half_screen":
                        case "pic_red_envelope":
                            break;
                        default:
                            break;

                    }
                }
                break;
        }
        LogUtil.debug("没有找到对应的弹出广告平台" + adConfig.platform + " " + adConfig.adType);
        return null;
    }
}
