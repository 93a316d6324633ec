package com.dalsanex.lib_common_ad.preload;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.HashMap;

/**
 * 预加载上报（请求 101 / 成功 102 / 失败 404），字段与 SplashRequestReport 等相同，按广告类型区分
 */
class PreloadReport extends HashMap<String, String> {

    /**
     * Every preload report shares these fields. path, slot_id and ad_pf are fixed for preloads.
     */
    private PreloadReport(String adId, String scene, String adType, String action) {
        put("path", "app");
        put("slot_id", "preload");
        put("ad_pf", "gromore");
        put("ad_id", adId);
        put("ad_type", adType);
        put("preload_scene", scene);
        put("action", action);
    }

    static PreloadReport request(String adId, String scene, String adType) {
        return new PreloadReport(adId, scene, adType, "101");
    }

    /**
     * eCPM is stored under the same "gromore_ad_info" key that the ads use when reporting at show
     * time.
     */
    static PreloadReport success(String adId, String scene, String adType, MediationAdEcpmInfo ecpmInfo) {
        PreloadReport report = new PreloadReport(adId, scene, adType, "102");
        report.put("gromore_ad_info", AdPreloader.buildEcpmJson(ecpmInfo));
        return report;
    }

    static PreloadReport error(String adId, String scene, String adType, int code, String message) {
        PreloadReport report = new PreloadReport(adId, scene, adType, "404");
        // The code and message are joined with two spaces. For example, -1 and "加载失败" become "-1
        // 加载失败".
        report.put("msg", code + "  " + message);
        return report;
    }
}
