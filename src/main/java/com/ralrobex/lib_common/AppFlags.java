/*
 * Answers yes/no questions by reading string flags saved through SpHelper, each under its own key
 * with its own default. A few checks also consult the install channel or AppGlobals.Stage. The
 * three *Pending checks share one rule: a flag counts only when it is stored, non-empty and not
 * "1". Other checks treat either "1" or "0" as on, so what a stored value means depends on the
 * method reading it. isWifiEnhanceDue combines a stored mode with either a per-day date or a
 * millisecond timestamp plus an interval in seconds.
 */
package com.ralrobex.lib_common;

import android.text.TextUtils;

import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.util.ChannelUtils;
import com.ralrobex.lib_common.util.DateUtil;
import com.ralrobex.lib_common.util.SpHelper;

public class AppFlags {

    /**
     * True only when the stored value is non-empty and differs from "1". A missing key yields the
     * "" default and so gives false.
     */
    public static boolean isIdiomPending() {
        Object hasIdiom = SpHelper.get(null,"sp_has_idiom","");
        return !TextUtils.isEmpty((String) hasIdiom) && !"1".equals(hasIdiom);
    }

    /**
     * Hidden only for an exact "0". The empty default and any other value give false.
     */
    public static boolean isHuDongHidden() {
        String val = (String) SpHelper.get(null,"sp_hide_hu_dong","");
        return "0".equals(val);
    }

    /**
     * Same rule as isIdiomPending, applied to its own key.
     */
    public static boolean isTurntablePending() {
        Object hasTurntable = SpHelper.get(null,"sp_has_turntable","");
        return !TextUtils.isEmpty((String) hasTurntable) && !"1".equals(hasTurntable);
    }

    /**
     * Same rule as isIdiomPending, applied to its own key.
     */
    public static boolean isWalkPending() {
        Object hasWalk = SpHelper.get(null,"sp_has_walk","");
        return !TextUtils.isEmpty((String) hasWalk) && !"1".equals(hasWalk);
    }

    /**
     * The default is "0", so auto loading stays off until "1" is stored.
     */
    public static boolean isAutoLoadAdEnabled() {
        Object autoLoadAd = SpHelper.get(null,"sp_auto_load_ad_enable","0");
        return "1".equals(autoLoadAd);
    }

    /**
     * The flow-data channel check comes first and forces false whatever is stored. Otherwise only
     * a stored "0" enables this; the empty default does not.
     */
    public static boolean isCallbackSourceAdEnabled() {
        if (ChannelUtils.isFlowDataChannel()) {
            return false;
        }
        Object InoutCallbackSourceAd = SpHelper.get(null,"sp_callback_source_ad","");
        return "0".equals(InoutCallbackSourceAd);
    }

    /**
     * Off by default; only a stored "1" turns it on.
     */
    public static boolean isScrapStyle() {
        Object scrapStyle = SpHelper.get(null,"sp_scrap_style","0");
        return "1".equals(scrapStyle);
    }

    /**
     * Off by default; only a stored "1" turns it on.
     */
    public static boolean isSplashHotStart() {
        Object splashHotStart = SpHelper.get(null,"sp_splash_hot_start","0");
        return "1".equals(splashHotStart);
    }

    /**
     * Off by default; only a stored "1" turns it on.
     */
    public static boolean isQjNewcomer() {
        Object qjNewcomer = SpHelper.get(null,"sp_qj_newcomer","0");
        return "1".equals(qjNewcomer);
    }

    /**
     * There are two ways to get true. Either the Stage 10 value and the channel both contain their
     * fixed markers, or the stored flag is "1" or still unset (""). A fresh install therefore
     * counts as true until some other value is saved.
     */
    public static boolean isReviewGlobal() {
        if (AppGlobals.Stage.sStage10.contains("tiexinfangdajing") && AppInfo.getChannel().contains("ceshi")) {
            return true;
        }
        Object isReviewGlobal = SpHelper.get(null,"sp_is_review_global","");
        return "1".equals(isReviewGlobal) || "".equals(isReviewGlobal);
    }

    /**
     * An empty or null channel gives false before contains is ever called on it.
     */
    public static boolean isMyAppChannel() {
        String channel = AppInfo.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            return channel.contains("myapp");
        }
        return false;
    }

    /**
     * Mode "1", the default, allows this once per calendar day: it is due when the saved date
     * differs from today's DateUtil string. Any other mode uses elapsed time instead, comparing a
     * saved millisecond timestamp against an interval stored in seconds (default 1800). In both
     * modes, a false ChannelUtils.isFeatureDisabled() returns false before any date or time is
     * compared.
     */
    public static boolean isWifiEnhanceDue() {
        Object switchForAutoWifiEnhance = SpHelper.get(null,"sp_auto_wifi_enhance_type", "1");
        if ("1".equals((String)switchForAutoWifiEnhance)) {
            String currentDate = DateUtil.getCurrentDate();
            String lastDate = (String) SpHelper.get(null,"sp_auto_wifi_enhance_date", "");
            if (!ChannelUtils.isFeatureDisabled()) {
                return false;
            } else if (currentDate.equals(lastDate)) {
                return false;
            } else {
                return true;
            }
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long lastAutoWifiEnhanceTime = (Long) SpHelper.get(null,
                    "sp_auto_wifi_enhance_time", 0L);
            long autoWifiEnhanceIntervalTime = (Integer) SpHelper.get(null,
                    "sp_auto_wifi_enhance_interval_time", 1800);
            if (!ChannelUtils.isFeatureDisabled()) {
                return false;
            } else if (currentTimeMillis - lastAutoWifiEnhanceTime <= autoWifiEnhanceIntervalTime * 1000) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Shown when the flag was never saved (empty) or is "0". Any other stored value hides the
     * guide.
     */
    public static boolean shouldShowScratchAdGuide() {
        String showAdGuide = (String) SpHelper.get(null,"sp_show_scratch_ad_guide_dialog", "");
        if (!TextUtils.isEmpty(showAdGuide)) {
            return "0".equals(showAdGuide);
        }
        return true;
    }
}
