/*
 * Builds the web addresses the app opens from values in AppGlobals.Stage. Agreement, privacy,
 * feedback and extra pages are first looked up in static maps keyed by AppGlobals.Stage.sStage10.
 * Agreement and privacy fall back to buildH5Url pages, and feedback falls back to an address built
 * from AppGlobals.Stage.sFeedbackProductId; the extra lookup has no fallback. Rank, withdraw and
 * winning-show pages pass a built H5 path and a parameter map to ApiHelper.getUrl. The maps are
 * filled once in static initializers, so their channel-dependent entries follow
 * AppInfo.getChannel() when the class first loads.
 */
package com.ralrobex.beltevio_api.a;

import android.net.Uri;
import android.text.TextUtils;

import com.ralrobex.lib_common.AppGlobals;
import com.ralrobex.lib_common.device.AppInfo;
import com.ralrobex.lib_common.route.ServiceLocator;
import com.ralrobex.lib_common.util.CryptoUtil;
import com.ralrobex.beltevio_api.net.ApiHelper;
import com.provider.lib_provider.user.IUserInfoProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WebUrls {

    /**
     * H5文件名定义
     */
    public static final String RANK_PAGE = "h5/rank.html";
    /**
     * Page paths relative to AppGlobals.Stage.sStage4; those handed to buildH5Url lose their "h5"
     * text there and gain a folder named by AppGlobals.Stage.sStage10.
     */
    public static final String WITHDRAW_PAGE = "h5/withdraw.html";
    public static final String AGREEMENT_PAGE = "h5/agreement.html";
    public static final String WINNING_SHOW_PAGE = "h5/winning_show.html";
    public static final String ORDER_INQUIRY_PAGE = "h5/order_inquiry.html";
    /**
     * Holds the same path as AGREEMENT_PAGE, so both resolve to the same page.
     */
    public static final String AGREEMENT_H5_PAGE = "h5/agreement.html";
    public static final String PRIVACY_POLICY_PAGE = "h5/privacy_policy.html";
    /**
     * getIdiomUrl uses this directly rather than through buildH5Url, so it keeps its full
     * "h5/idiom" path with no app-type folder.
     */
    public static final String IDIOM_PAGE = "h5/idiom/index.html";

    // 健康小贴士列表地址：启动时由 BaseApplication 取自配置（res/values/config.xml）
    public static String LIFE_TIPS_JSON_URL = "https://static.apps-four.example/data/shenghuo/life_tips.json";

    /**
     * Agreement addresses per AppGlobals.Stage.sStage10 value; a key with no entry makes
     * getAgreementUrl fall back to the built H5 agreement page.
     */
    private static final Map<String, String> agreementUrls = new HashMap<>();

    static {
        // Entries with a ternary choose between two addresses by whether the channel contains the
        // checked text. The check runs once during class initialization, so a later channel change
        // does not alter the stored value.
        agreementUrls.put("chaojiwifi", AppInfo.getChannel().contains("vivo") ? "https://home.apps-one.example/col.jsp?id=209" : "http://home.apps-two.example/col.jsp?id=125");
        agreementUrls.put("jisuwifi", AppInfo.getChannel().contains("vivo") ? "https://home.apps-three.example/col.jsp?id=222" : "http://home.apps-three.example/col.jsp?id=140");
        agreementUrls.put("wifiquannengbao", "https://home.apps-one.example/col.jsp?id=384");
        agreementUrls.put("wifihaozhushou", "https://home.apps-four.example/col.jsp?id=377");
        agreementUrls.put("lianwowifi", "http://home.apps-three.example/col.jsp?id=153");
        agreementUrls.put("anquanwifidashi", "https://home.apps-one.example/col.jsp?id=197");
        agreementUrls.put("zouliangbu2", "http://home.apps-one.example/col.jsp?id=159");
        agreementUrls.put("yangguangjibu", "https://home.apps-three.example/col.jsp?id=162");
        agreementUrls.put("yangguangjibu2", "http://home.apps-three.example/col.jsp?id=162");
        agreementUrls.put("qianbuyoubao2", "http://home.apps-four.example/col.jsp?id=186");
        agreementUrls.put("chaojijibubao", "http://home.apps-one.example/col.jsp?id=167");
        agreementUrls.put("chaojijibubao2", "http://home.apps-one.example/col.jsp?id=167");
        agreementUrls.put("chaojijibubao3", "http://home.apps-one.example/col.jsp?id=167");
        agreementUrls.put("wifihaoguanjia", "https://home.apps-two.example/col.jsp?id=381");
        agreementUrls.put("liuliangxiaohezi", "https://home1.apps-three.example/agreement/llxhz.html");
        agreementUrls.put("ceceliuliang", "https://home1.apps-five.example/agreement/ccll.html");
        agreementUrls.put("lixiangliuliang", "https://home1.apps-six.example/agreement/lxll.html");
        agreementUrls.put("jikeliuliang", "https://home1.apps-seven.example/agreement/jkll.html");
        agreementUrls.put("zhangshangjibu", "https://home.apps-five.example/col.jsp?id=125");
        agreementUrls.put("aishangjibu", "https://home.apps-seven.example/col.jsp?id=125");
        agreementUrls.put("aishangzoulubao", "https://home1.apps-five.example/agreement/aszlb.html");
        agreementUrls.put("aishangzoulubao2", "https://home1.apps-five.example/agreement/aszlb.html");
        agreementUrls.put("aishangzoulubao3", "https://home1.apps-five.example/agreement/aszlb.html");
        agreementUrls.put("xiaohujibu", "https://home1.apps-seven.example/agreement/xhjb.html");
        agreementUrls.put("xiaohujibu2", "https://home1.apps-seven.example/agreement/xhjb.html");
        agreementUrls.put("jialiyoukuang", "https://home.apps-three.example/col.jsp?id=230");
        agreementUrls.put("quanminlaizoulu", "https://docs.apps-three.example/docs/doccn7UuEWnyPzXW6Ulcq3zJlde");
        agreementUrls.put("jinlibubusheng", "https://home1.apps-five.example/agreement/jlbbs.html");
        agreementUrls.put("jinlibubusheng2", "https://home1.apps-five.example/agreement/jlbbs.html");
        agreementUrls.put("fuhujibu", "https://home.apps-five.example/col.jsp?id=256");
        agreementUrls.put("menghujibu", "https://home1.apps-seven.example/agreement/mhjb.html");
        agreementUrls.put("jinzhuchongdian", AppInfo.getChannel().contains("vivo") ? "https://home1.apps-two.example/agreement/jzcd-mhy.html" : "https://home1.apps-two.example/agreement/jzcd.html");
        agreementUrls.put("lixiangchongdian", "https://home1.apps-five.example/agreement/lxcd.html");
        agreementUrls.put("shilichongdian", "https://home1.apps-eight.example/agreement/slcd.html");
        agreementUrls.put("dianxiaobao", "https://home1.apps-three.example/agreement/dxb.html");
        agreementUrls.put("jinlikaluli", "https://home1.apps-eight.example/agreement/jlkll.html");
        agreementUrls.put("jibujingji", AppInfo.getChannel().contains("vivo") ? "https://home.apps-five.example/col.jsp?id=340" : "https://home.apps-nine.example/col.jsp?id=246");
        agreementUrls.put("jijichongdian", "https://home1.apps-four.example/agreement/jjcd.html");
        agreementUrls.put("jituchongdian", "https://home1.apps-eight.example/agreement/jtcd.html");
        agreementUrls.put("dianlibaohe", "https://home1.apps-five.example/agreement/dlbh.html");
        agreementUrls.put("jingjijinli", "https://home.apps-nine.example/col.jsp?id=328");
        agreementUrls.put("dianbaobao", "https://home1.apps-three.example/agreement/dbb.html");
        agreementUrls.put("likechongdian", "https://home1.apps-six.example/agreement/lkcd.html");
        agreementUrls.put("jiankangjinli", "https://home.apps-eight.example/col.jsp?id=344");
        agreementUrls.put("jiankangjinli2", "https://home1.apps-eight.example/agreement/jkjl2.html");
        agreementUrls.put("juzichongdian", "https://home1.apps-five.example/agreement/juzcd.html");
        agreementUrls.put("zhangzhongliuliang", "https://home1.apps-five.example/agreement/zzll.html");
        agreementUrls.put("jijiliuliang", "https://home1.apps-six.example/agreement/jjll.html");
        agreementUrls.put("changchongdian", "https://home1.apps-six.example/agreement/ccd.html");
        agreementUrls.put("qingtianchongdian", "https://www.apps-ten.example/agreement/qtcd.html");
        agreementUrls.put("xinghuichongdian", "https://www.apps-eleven.example/agreement/xhcd.html");
        agreementUrls.put("jiandanfangdajing", "https://www.apps-eleven.example/agreement/jyfdj.html");
        agreementUrls.put("tiexinfangdajing", "https://www.apps-ten.example/agreement/txfdj.html");
        agreementUrls.put("jijijibu", "https://www.apps-ten.example/agreement/jjjb.html");
        agreementUrls.put("jiankangqibuzou", "https://www.apps-eleven.example/agreement/jkqbz.html");
        agreementUrls.put("zouluhao", "https://www.apps-ten.example/agreement/zlh.html");
        agreementUrls.put("bubuxiangshang", "https://www.apps-eleven.example/agreement/bbxs.html");
        agreementUrls.put("wuxianfangdajing", "https://www.apps-ten.example/agreement/wxfdj.html");
        agreementUrls.put("jinlikuaibu", "https://home1.apps-six.example/agreement/jlkb.html");
        agreementUrls.put("baobeichongdian", "https://www.apps-ten.example/agreement/bbcd.html");
        agreementUrls.put("lexiangxiangji", "https://www.apps-eleven.example/agreement/lxxj.html");
        agreementUrls.put("xiangyunchongdian", "https://www.apps-eleven.example/agreement/xycd.html");
    }

    /**
     * Privacy-policy addresses keyed the same way as agreementUrls and read by
     * getPrivacyPolicyUrl; the channel-dependent entries follow the same one-time check.
     */
    private static final Map<String, String> privacyUrls = new HashMap<>();

    static {
        privacyUrls.put("chaojiwifi", AppInfo.getChannel().contains("vivo") ? "https://home.apps-one.example/col.jsp?id=207" : "http://home.apps-two.example/col.jsp?id=126");
        privacyUrls.put("jisuwifi", AppInfo.getChannel().contains("vivo") ? "https://home.apps-three.example/col.jsp?id=223" : "http://home.apps-three.example/col.jsp?id=141");
        privacyUrls.put("wifiquannengbao", "https://home.apps-one.example/col.jsp?id=383");
        privacyUrls.put("wifihaozhushou", "https://home.apps-four.example/col.jsp?id=378");
        privacyUrls.put("lianwowifi", "http://home.apps-three.example/col.jsp?id=154");
        privacyUrls.put("anquanwifidashi", "https://home.apps-one.example/col.jsp?id=196");
        privacyUrls.put("zouliangbu2", "http://home.apps-one.example/col.jsp?id=160");
        privacyUrls.put("yangguangjibu", "https://home.apps-three.example/col.jsp?id=163");
        privacyUrls.put("yangguangjibu2", "http://home.apps-three.example/col.jsp?id=163");
        privacyUrls.put("qianbuyoubao2", "http://home.apps-four.example/col.jsp?id=187");
        privacyUrls.put("chaojijibubao", "http://home.apps-one.example/col.jsp?id=169");
        privacyUrls.put("chaojijibubao2", "http://home.apps-one.example/col.jsp?id=169");
        privacyUrls.put("chaojijibubao3", "http://home.apps-one.example/col.jsp?id=169");
        privacyUrls.put("wifihaoguanjia", "https://home.apps-two.example/col.jsp?id=382");
        privacyUrls.put("liuliangxiaohezi", "https://home1.apps-three.example/privacy/llxhz.html");
        privacyUrls.put("ceceliuliang", "https://home1.apps-five.example/privacy/ccll.html");
        privacyUrls.put("lixiangliuliang", "https://home1.apps-six.example/privacy/lxll.html");
        privacyUrls.put("jikeliuliang", "https://home1.apps-seven.example/privacy/jkll.html");
        privacyUrls.put("zhangshangjibu", "https://home.apps-five.example/col.jsp?id=126");
        privacyUrls.put("aishangjibu", "https://home.apps-seven.example/col.jsp?id=126");
        privacyUrls.put("aishangzoulubao", "https://home1.apps-five.example/privacy/aszlb.html");
        privacyUrls.put("aishangzoulubao2", "https://home1.apps-five.example/privacy/aszlb.html");
        privacyUrls.put("aishangzoulubao3", "https://home1.apps-five.example/privacy/aszlb.html");
        privacyUrls.put("xiaohujibu", "https://home1.apps-seven.example/privacy/xhjb.html");
        privacyUrls.put("xiaohujibu2", "https://home1.apps-seven.example/privacy/xhjb.html");
        privacyUrls.put("jialiyoukuang", "https://home.apps-three.example/col.jsp?id=231");
        privacyUrls.put("quanminlaizoulu", "https://docs.apps-three.example/docs/doccniRuiOSCuhiiNGkOWb0g69g");
        privacyUrls.put("jinlibubusheng", "https://home1.apps-five.example/privacy/jlbbs.html");
        privacyUrls.put("jinlibubusheng2", "https://home1.apps-five.example/privacy/jlbbs.html");
        privacyUrls.put("fuhujibu", "https://home.apps-five.example/col.jsp?id=257");
        privacyUrls.put("menghujibu", "https://home1.apps-seven.example/privacy/mhjb.html");
        privacyUrls.put("jinzhuchongdian", AppInfo.getChannel().contains("vivo") ? "https://home1.apps-two.example/privacy/jzcd-mhy.html" : "https://home1.apps-two.example/privacy/jzcd.html");
        privacyUrls.put("lixiangchongdian", "https://home1.apps-five.example/privacy/lxcd.html");
        privacyUrls.put("shilichongdian", "https://home1.apps-eight.example/privacy/slcd.html");
        privacyUrls.put("jinlikaluli", "https://home1.apps-eight.example/privacy/jlkll.html");
        privacyUrls.put("jibujingji", AppInfo.getChannel().contains("vivo") ? "https://home.apps-five.example/col.jsp?id=341" : "https://home.apps-nine.example/col.jsp?id=247");
        privacyUrls.put("jijichongdian", "https://home1.apps-four.example/privacy/jjcd.html");
        privacyUrls.put("jituchongdian", "https://home1.apps-eight.example/privacy/jtcd.html");
        privacyUrls.put("dianlibaohe", "https://home1.apps-five.example/privacy/dlbh.html");
        privacyUrls.put("dianxiaobao", "https://home1.apps-three.example/privacy/dxb.html");
        privacyUrls.put("jingjijinli", "https://home.apps-nine.example/col.jsp?id=329");
        privacyUrls.put("dianbaobao", "https://home1.apps-three.example/privacy/dbb.html");
        privacyUrls.put("likechongdian", "https://home1.apps-six.example/privacy/lkcd.html");
        privacyUrls.put("jiankangjinli", "https://home.apps-eight.example/col.jsp?id=345");
        privacyUrls.put("jiankangjinli2", "https://home1.apps-eight.example/privacy/jkjl2.html");
        privacyUrls.put("juzichongdian", "https://home1.apps-five.example/privacy/juzcd.html");
        privacyUrls.put("zhangzhongliuliang", "https://home1.apps-five.example/privacy/zzll.html");
        privacyUrls.put("jijiliuliang", "https://home1.apps-six.example/privacy/jjll.html");
        privacyUrls.put("changchongdian", "https://home1.apps-six.example/privacy/ccd.html");
        privacyUrls.put("qingtianchongdian", "https://www.apps-ten.example/privacy/qtcd.html");
        privacyUrls.put("xinghuichongdian", "https://www.apps-eleven.example/privacy/xhcd.html");
        privacyUrls.put("jiandanfangdajing", "https://www.apps-eleven.example/privacy/jyfdj.html");
        privacyUrls.put("tiexinfangdajing", "https://www.apps-ten.example/privacy/txfdj.html");
        privacyUrls.put("jijijibu", "https://www.apps-ten.example/privacy/jjjb.html");
        privacyUrls.put("jiankangqibuzou", "https://www.apps-eleven.example/privacy/jkqbz.html");
        privacyUrls.put("zouluhao", "https://www.apps-ten.example/privacy/zlh.html");
        privacyUrls.put("bubuxiangshang", "https://www.apps-eleven.example/privacy/bbxs.html");
        privacyUrls.put("wuxianfangdajing", "https://www.apps-ten.example/privacy/wxfdj.html");
        privacyUrls.put("jinlikuaibu", "https://home1.apps-six.example/privacy/jlkb.html");
        privacyUrls.put("baobeichongdian", "https://www.apps-ten.example/privacy/bbcd.html");
        privacyUrls.put("lexiangxiangji", "https://www.apps-eleven.example/privacy/lxxj.html");
        privacyUrls.put("xiangyunchongdian", "https://www.apps-eleven.example/privacy/xycd.html");
    }

    /**
     * Only one key has its own feedback page; every other value of AppGlobals.Stage.sStage10 gets
     * the generated support address in getFeedbackUrl.
     */
    private static final Map<String, String> feedbackUrls = new HashMap<>();

    static {
        feedbackUrls.put("yangguangjibu2", "http://home.apps-three.example/msgBoard.jsp");
    }

    /**
     * Read by getExtraUrl, which has no fallback, so any key other than these three yields null.
     */
    private static final Map<String, String> extraUrls = new HashMap<>();

    static {
        extraUrls.put("jialiyoukuang", "https://home.apps-three.example/col.jsp?id=228");
        extraUrls.put("jinlibubusheng", "https://home.apps-five.example/col.jsp?id=249");
        extraUrls.put("jingjijinli", "https://home.apps-nine.example/col.jsp?id=330");
    }


    /**
     * A present, non-empty map value wins; otherwise the generic agreement page is built, e.g. an
     * app type of "x" gives sStage4 + "h5/x/agreement.html?appType=x".
     */
    public static String getAgreementUrl() {
        String url = agreementUrls.get(AppGlobals.Stage.sStage10);

        // TextUtils.isEmpty treats both a missing key, which gives null, and an empty stored value
        // as absent.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return buildH5Url(AGREEMENT_PAGE);
    }

    /**
     * Derives a name for a URL: "empty" for null or empty input, the last path segment when there
     * is one, else CryptoUtil.md5 of the whole URL. A URL ending in "/files/app.apk" yields
     * "app.apk"; the query is not part of the segment, so "app.apk?v=2" gives the same name.
     */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "empty";
        }
        Uri uri = Uri.parse(url);
        String lastPath = uri.getLastPathSegment();
        if (TextUtils.isEmpty(lastPath)) {
            // Reached when the path has no segment, such as a URL that is only a host.
            return CryptoUtil.md5(url);
        }

        return lastPath;
    }

    /**
     * Returns the host that java.net.URL parses, or an empty string when the input is null, empty
     * or rejected as malformed; "host/page" with no scheme, for example, throws and yields "".
     */
    public static String getHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            URL urlObj = new URL(url);
            return urlObj.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Only reached after the exception has been caught and printed.
        return "";
    }

    /**
     * Pairs the built winning-show page with an AwardParams map carrying the caller's display
     * value; ApiHelper.getUrl produces the final string.
     */
    public static String getWinningShowUrl(String display) {
        return ApiHelper.getUrl(buildH5Url(WINNING_SHOW_PAGE), new AwardParams(display));
    }

    /**
     * Built by plain concatenation on AppGlobals.Stage.sStage4 without buildH5Url, so it has no
     * app-type folder or appType parameter, and appid is fixed in the string.
     */
    public static String getLuckShopUrl() {
        return AppGlobals.Stage.sStage4 + "h5/luckshop/index.html?active_model=h5_active&appid=9";
    }

    /**
     * Goes through buildH5Url, so the result carries the app-type folder and appType parameter but
     * gets no extra map through ApiHelper.
     */
    public static String getOrderInquiryUrl() {
        return buildH5Url(ORDER_INQUIRY_PAGE);
    }

    /**
     * Same lookup-then-fallback as getAgreementUrl, using privacyUrls and the H5 privacy page.
     */
    public static String getPrivacyPolicyUrl() {
        String url = privacyUrls.get(AppGlobals.Stage.sStage10);

        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        return buildH5Url(PRIVACY_POLICY_PAGE);
    }

    /**
     * RankParams supplies the fixed c and m entries that ApiHelper.getUrl receives along with the
     * built rank page.
     */
    public static String getRankUrl() {
        return ApiHelper.getUrl(buildH5Url(RANK_PAGE), new RankParams());
    }

    /**
     * WithdrawParams supplies the fixed c and m entries that go with the built withdraw page.
     */
    public static String getWithdrawUrl() {
        return ApiHelper.getUrl(buildH5Url(WITHDRAW_PAGE), new WithdrawParams());
    }

    /**
     * True only when the last path segment ends in lower-case ".apk". "/dl/game.apk?v=2" counts,
     * but "/dl/GAME.APK" and "/dl?file=a.apk" do not, since the query is not part of the segment.
     */
    public static boolean isApkUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);

        String lastPath = uri.getLastPathSegment();
        if (lastPath != null && lastPath.endsWith(".apk")) {
            return true;
        }

        return false;
    }

    // Inserts the app type after "h5" in the page path and appends it as a query parameter
    public static String buildH5Url(String page) {
        // Worked example: page "h5/rank.html" with sStage10 "x" leaves "/rank.html" as real, and
        // the result is sStage4 + "h5/x/rank.html?appType=x"; no separator is added between
        // sStage4 and "h5".
        String h5 = "h5";
        // String.replace removes every "h5" in the page, not just the leading one, so the
        // remainder keeps its leading slash.
        String real = page.replace(h5, "");
        String appType = AppGlobals.Stage.sStage10;
        return AppGlobals.Stage.sStage4 + h5 + "/" + appType + real + "?appType=" + appType;
    }

    /**
     * Returns null when AppGlobals.Stage.sStage10 has no entry in extraUrls, so callers must
     * handle a missing page.
     */
    public static String getExtraUrl() {
        return extraUrls.get(AppGlobals.Stage.sStage10);
    }

    /**
     * The tab flag is "1" when opened from the home tab and "2" otherwise. The uid from the user
     * info provider is appended after the fixed query parameters as given, without encoding.
     */
    public static String getIdiomUrl(boolean isFromHomeTab) {
        String tabParam = isFromHomeTab ? "1" : "2";
        String openId = ServiceLocator.getUserInfoProvider().getUid();
        return AppGlobals.Stage.sStage4 + IDIOM_PAGE + "?active_model=h5_active&in_tab=" + tabParam + "&uid=" + openId;
    }

    /**
     * A per-key page from feedbackUrls comes first; otherwise the support address is built from
     * AppGlobals.Stage.sFeedbackProductId.
     */
    public static String getFeedbackUrl() {
        String feedbackUrl = feedbackUrls.get(AppGlobals.Stage.sStage10);

        if (!TextUtils.isEmpty(feedbackUrl)) {
            return feedbackUrl;
        }

        feedbackUrl = "https://support.qq.com/product/" + AppGlobals.Stage.sFeedbackProductId;
        IUserInfoProvider provider = ServiceLocator.getUserInfoProvider();

        // Visitors get the bare address. Other users also get nickname, avatar and openid
        // parameters from the user info provider, joined as given without URL encoding.
        if (!ServiceLocator.getLoginInfoProvider().isVisitor()) {
            String openId = provider.getUid();

            String args = "nickname=" + provider.getNickname() + "&avatar=" + provider.getAvatar() + "&openid=" + openId;
            feedbackUrl += "?" + args;
        }

        return feedbackUrl;
    }

    /**
     * Returns the current value of the public LIFE_TIPS_JSON_URL field, so any reassignment of it
     * is seen here.
     */
    public static String getLifeTipsUrl() {
        return LIFE_TIPS_JSON_URL;
    }
}
