/*
 * Answers which distribution channel or brand build the app is running as. It does this with
 * substring tests on the static sBrand string, on Stage.sStage10 and on the channel reported by
 * AppInfo. Most checks test both sBrand and Stage.sStage10 for the same token, so a match in
 * either is enough; a few test sBrand alone. Some checks are built from others, and the review
 * check also consults a global flag from AppFlags.
 */
package com.ralrobex.lib_common.util;

import static com.ralrobex.lib_common.AppGlobals.sBrand;

import com.ralrobex.lib_common.AppFlags;
import com.ralrobex.lib_common.AppGlobals.Stage;
import com.ralrobex.lib_common.device.AppInfo;

/**
 * 渠道工具类
 */
public class ChannelUtils {

    public static boolean isToutiaoChannel() {
        // Matches by substring, so any channel value that contains the fixed tag counts.
        return AppInfo.getChannel().contains("toutiao-1");
    }

    /** 按渠道映射聚合广告位的渠道：头条投放渠道 */
    public static boolean isTargetChannel() {
        return isToutiaoChannel();
    }

    public static String getChannelName() {
        // Name and code come straight from two Stage fields, with no lookup or fallback.
        return Stage.sStage10;
    }

    public static String getChannelCode() {
        return Stage.sStage9;
    }

    public static boolean isAishangzoulubaoChannel() {
        // Unlike the step-counter check, only sBrand is tested here, so a match in Stage.sStage10
        // alone returns false.
        return sBrand.contains("aishangzoulubao");
    }

    public static boolean isQuanminlaizouluChannel() {
        return sBrand.contains("quanminlaizoulu") || Stage.sStage10.contains("quanminlaizoulu");
    }

    public static boolean isJinliChannel() {
        return sBrand.contains("jialiyoukuang") || Stage.sStage10.contains("jialiyoukuang") ||
                sBrand.contains("jingjijinli") || Stage.sStage10.contains("jingjijinli") ||
                sBrand.contains("jinlikaluli") || Stage.sStage10.contains("jinlikaluli");
    }

    public static boolean isQuliudaChannel() {
        // Any brand for which this returns true also passes isStepCounterChannel, whose list
        // begins with the same token.
        return sBrand.contains("quliuda");
    }

    public static boolean isWifiOrFlowChannel() {
        // contains matches anywhere in the brand, so any brand with either token in its name
        // qualifies.
        return sBrand.contains("wifi") || sBrand.contains("liuliang");
    }

    public static boolean isFlowDataChannel() {
        // Each token here contains one of the two tokens tested in isWifiOrFlowChannel, so every
        // brand that passes this check also passes that one.
        return sBrand.contains("wifihaoguanjia") || sBrand.contains("liuliangxiaohezi")
                || sBrand.contains("ceceliuliang") || sBrand.contains("lixiangliuliang")
                || sBrand.contains("zhangzhongliuliang") || sBrand.contains("jijiliuliang")
                || sBrand.contains("jikeliuliang");
    }

    public static boolean isStepCounterChannel() {
        // Each entry pairs an sBrand test and a Stage.sStage10 test for one token. Because tokens
        // match as substrings, a token also covers longer names that include it. For example, a
        // brand containing zouliangbu2 followed by more characters still matches.
        return sBrand.contains("quliuda") || Stage.sStage10.contains("quliuda")
                || sBrand.contains("bubudebao") || Stage.sStage10.contains("bubudebao")
                || sBrand.contains("bubuyoubao") || Stage.sStage10.contains("bubuyoubao")
                || sBrand.contains("chaojijibubao") || Stage.sStage10.contains("chaojijibubao")
                || sBrand.contains("superjibubao") || Stage.sStage10.contains("superjibubao")
                || sBrand.contains("qianbuyoubao") || Stage.sStage10.contains("qianbuyoubao")
                || sBrand.contains("jiankangjinli") || Stage.sStage10.contains("jiankangjinli")
                || sBrand.contains("yangguangjibu") || Stage.sStage10.contains("yangguangjibu")
                || sBrand.contains("zouliangbu2") || Stage.sStage10.contains("zouliangbu2")
                || sBrand.contains("zhangshangjibu") || Stage.sStage10.contains("zhangshangjibu")
                || sBrand.contains("xiaohujibu") || Stage.sStage10.contains("xiaohujibu")
                || sBrand.contains("quanminlaizoulu") || Stage.sStage10.contains("quanminlaizoulu")
                || sBrand.contains("aishangzoulubao") || Stage.sStage10.contains("aishangzoulubao")
                || sBrand.contains("jinlibubusheng") || Stage.sStage10.contains("jinlibubusheng")
                || sBrand.contains("jijijibu") || Stage.sStage10.contains("jijijibu")
                || sBrand.contains("fuhujibu") || Stage.sStage10.contains("fuhujibu")
                || sBrand.contains("menghujibu") || Stage.sStage10.contains("menghujibu")
                || sBrand.contains("jibujingji") || Stage.sStage10.contains("jibujingji")
                || sBrand.contains("lixiangchongdian") || Stage.sStage10.contains("lixiangchongdian")
                || sBrand.contains("juzichongdian") || Stage.sStage10.contains("juzichongdian")
                || sBrand.contains("qingtianchongdian") || Stage.sStage10.contains("qingtianchongdian")
                || sBrand.contains("xinghuichongdian") || Stage.sStage10.contains("xinghuichongdian")
                || sBrand.contains("shilichongdian") || Stage.sStage10.contains("shilichongdian")
                || sBrand.contains("aishangjibu") || Stage.sStage10.contains("aishangjibu")
                || sBrand.contains("dianlibaohe") || Stage.sStage10.contains("dianlibaohe")
                || sBrand.contains("changchongdian") || Stage.sStage10.contains("changchongdian")
                || sBrand.contains("baobeichongdian") || Stage.sStage10.contains("baobeichongdian")
                || sBrand.contains("jiandanfangdajing") || Stage.sStage10.contains("jiandanfangdajing")
                || sBrand.contains("tiexinfangdajing") || Stage.sStage10.contains("tiexinfangdajing")
                || sBrand.contains("wuxianfangdajing") || Stage.sStage10.contains("wuxianfangdajing")
                || sBrand.contains("jiankangqibuzou") || Stage.sStage10.contains("jiankangqibuzou")
                || sBrand.contains("zouluhao") || Stage.sStage10.contains("zouluhao")
                || sBrand.contains("bubuxiangshang") || Stage.sStage10.contains("bubuxiangshang")
                || sBrand.contains("jinlikuaibu") || Stage.sStage10.contains("jinlikuaibu")
                || sBrand.contains("xiangyunchongdian") || Stage.sStage10.contains("xiangyunchongdian")
                ;
    }

    /**
     * 登录页显示 logo 图（否则显示应用名文字）的渠道：计步类应用
     */
    public static boolean isLogoChannel() {
        // Uses the same set as isStepCounterChannel, so changing that list changes which channels
        // show the logo.
        return isStepCounterChannel();
    }

    /**
     * 首页是否引导去提现（受功能开关控制）
     */
    public static boolean isWithdrawGuideEnabled() {
        // Because isFeatureDisabled returns false, this is currently true for every channel.
        return !isFeatureDisabled();
    }

    /**
     * WiFi/流量类应用处于审核模式
     */
    public static boolean isReviewWifi() {
        // True only when both the brand check and the global review flag hold.
        return isWifiOrFlowChannel() && AppFlags.isReviewGlobal();
    }

    /**
     * 功能开关，目前对所有渠道均返回 false
     */
    public static boolean isFeatureDisabled() {
     return false;
    }
}
