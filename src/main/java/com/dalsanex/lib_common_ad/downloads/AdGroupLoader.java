/*
 * Fetches the ad group configuration for a scene. When the preloader reports an app id and ads are
 * allowed, each entry is rewritten to the gromore platform with a placement id derived from its
 * numeric code id. It also sends a one-shot ad show report whose outcome is only logged.
 */
package com.dalsanex.lib_common_ad.downloads;

import android.annotation.SuppressLint;

import com.ralrobex.lib_common.util.LogUtil;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.dalsanex.lib_common_ad.preload.AdPreloader;
import com.midevio.ads.SNADS;

public class AdGroupLoader {
    public static void preloadAdGroup(boolean autoPreload, String sceneId, AdGroupCallback listener) {
        // The callback fires on success even when the bean or its list is null, and errors go
        // straight to the caller's onError.
        ApiHelper.toSubscribe(ApiHelper.getRequest().getAdGroup(ApiHelper.getText(new PreloadParams(sceneId))), adGroupBean -> {
            if (adGroupBean != null && adGroupBean.adGroupList != null) {
                for (AdGroupBean.AdConfig adConfig : adGroupBean.adGroupList) {
                    // Set on every entry, whether or not the platform rewrite below applies.
                    adConfig.autoPreload = autoPreload;
                    if (AdPreloader.hasAppId() && AdPreloader.isAdAllowed()) {
                        adConfig.platform = "gromore";
                        int id = 0;
                        try {
                            // A code id that is not an integer leaves id at 0, and 0 is still
                            // passed to the placement lookup.
                            id = Integer.parseInt(adConfig.codeId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtil.debug(" ==== x1 解析出来的 id === " + id);
                        // Full-screen types are normalized to pic_full, and an adType matching no
                        // case keeps its original code id while platform is already gromore.
                        switch (adConfig.adType) {
                            case "flow_newcomer":
                            case "flow_detain":
                            case "flow_dialog":
                            case "flow_mine":
                            case "flow_turntable":
                            case "flow":
                                adConfig.codeId = SNADS.getNativePlacementId(id);
                                break;
                            case "pic_full":
                            case "full":
                            case "pic":
                                adConfig.adType = "pic_full";
                                adConfig.codeId = SNADS.getInterstitialPlacementId(id);
                                break;
                            case "splash":
                                adConfig.codeId = SNADS.getSplashPlacementId(id);
                                break;
                            case "video":
                                adConfig.codeId = SNADS.getRewardVideoPlacementId(id);
                                break;
                        }
                        LogUtil.debug(" ==== x1 获取到的 id === " + adConfig.codeId);

                    }
                }
            }
            listener.onSuccess(adGroupBean);
        }, listener::onError);
    }

    //广告上报
    @SuppressLint("CheckResult")
    public static void reportAdShow(String sceneId, String adType, String adPlatform, String valid) {
        // Success and failure are only logged, and nothing is returned to the caller.
        ApiHelper.toSubscribe(ApiHelper.getRequest().lookAdReport(
                ApiHelper.getText(new AdReportParams(sceneId, adType, adPlatform, valid))),
                bean -> LogUtil.debug("广告上报成功"),
                e -> {
                    LogUtil.debug("广告上报失败：" + e.getMessage());
                    e.printStackTrace();
                });
    }
}
