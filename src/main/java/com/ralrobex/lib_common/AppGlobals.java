/*
 * Holds app-wide mutable state and string key constants as public static fields grouped into
 * nested holder classes, so any code can read or write them without an instance. Nothing in this
 * class assigns the mutable fields; other code sets them and reads them back. Most string fields
 * start as "", but sSessionId, sCacheValue and sTimerLabel start as null, and the numeric fields
 * start at 0. No field is volatile or synchronized, so this class gives no cross-thread visibility
 * guarantee. The static final String constants are compile-time constants that Java inlines into
 * callers, so changing a value needs dependent code recompiled.
 */
package com.ralrobex.lib_common;

/**
 * 全局常量
 */

public class AppGlobals {

    /**
     * These three fields share the "" default. This sAuthCode is a different field from
     * OAuth.sAuthCode, and writing one does not change the other.
     */
    public static String sAuthCode = "", sSource = "", sLanguage = "";

    /**
     * No initializer, so readers see 0 until some code assigns a version code.
     */
    public static int sVersionCode;

    /** 品牌（马甲包标识） */
    public static String sBrand = "";

    /**
     * Both device fields default to "", so an unset value reads as empty rather than null.
     */
    public static class Device {
        public static String sDeviceToken = "", sDeviceId = "";
    }

    /**
     * The eleven numbered fields carry no meaning in this class; only their names tell them apart,
     * so writers and readers elsewhere must agree on which number holds what.
     */
    public static class Stage {

        public static String sStage1 = "", sStage2 = "", sStage3 = "", sStage4 = "", sStage5 = "", sStage6 = "",
                sStage7 = "", sStage8 = "", sStage9 = "", sStage10 = "", sStage11 = "";

        /** 可切换的服务器地址：测试、预发布、正式（设置页切换后写入 sStage4） */
        public static String sDev = "", sPreRelease = "", sProduct = "";

        /** 吐个槽（support.qq.com）反馈产品 id */
        public static String sFeedbackProductId = "";
    }

    public static class Session {
        /**
         * Unlike most strings here, this starts as null, so callers must null-check before calling
         * methods such as isEmpty on it.
         */
        public static String sSessionId;
    }

    /**
     * OAUTH_URL_TEMPLATE has three %s slots that String.format fills by position: client id, then
     * redirect URI, then state. Values are inserted as given, so a redirect URI containing
     * reserved characters must be URL-encoded first. Passing fewer than three arguments makes
     * String.format throw MissingFormatArgumentException.
     */
    public static class OAuth {

        /** OAuth 授权链接模板，使用String.format方法填充；state 填每次授权新生成的随机值，记于 sAuthState **/
        public static final String OAUTH_URL_TEMPLATE = "https://oauth.m.taobao.com/authorize?" +
                "response_type=code&client_id=%s&redirect_uri=%s&state=%s";

        /**
         * Inside OAuth, the simple name sAuthCode resolves to this nested field, which hides the
         * outer AppGlobals.sAuthCode. Code in this class that needs the outer field must qualify
         * it.
         */
        public static String sAuthState = "",sAuthCode = "",sAuthUserId = "";
    }

    /**
     * Wallet id and token both default to "" until assigned.
     */
    public static class Wallet {
        public static String sWalletId = "", sWalletToken = "";
    }

    /**
     * The seventeen numbered config fields all start as "". This class gives no mapping from
     * numbers to meanings, so keep the number each writer and reader uses consistent.
     */
    public static class RemoteConfig {
        public static String sConfig1 = "", sConfig2 = "", sConfig3 = "", sConfig4 = "", sConfig5 = "", sConfig6 = "",
                sConfig7 = "", sConfig8 = "", sConfig9 = "", sConfig10 = "", sConfig11 = "", sConfig12 = "",
                sConfig13 = "", sConfig14 = "", sConfig15 = "",sConfig16 = "",sConfig17 = "";

        /** 友盟与微信开放平台的 key */
        public static String sUmengAppKey = "", sUmengPushSecret = "", sWxAppId = "", sWxAppSecret = "";
    }

    /**
     * Account id and token default to "", so an empty check detects the unset state.
     */
    public static class Account {
        public static String sAccountId = "", sAccountToken = "";
    }

    /**
     * Defaults to "" until a tracking id is assigned.
     */
    public static class Tracking {
        public static String sTrackId = "";
    }

    /**
     * Starts as null, not "", so an unassigned cache value must be handled as null.
     */
    public static class Cache {
        public static String sCacheValue;
    }

    /**
     * sTimerLabel starts as null and sTimestamp as 0. Code that also imports java.util.Timer must
     * refer to this class as AppGlobals.Timer to avoid the name clash.
     */
    public static class Timer {
        public static String sTimerLabel;
        public static long sTimestamp;
    }

    /**
     * Defaults to "", so an unset city code reads as empty.
     */
    public static class Location{
        public static String sCityCode = "";
    }

    /**
     * 广告平台
     */
    public static class AdPlatforms{
        /**
         * Platform keys are short lowercase strings. Compare them with equals: == works only when
         * both sides are interned literals, and fails for the same text read from a network
         * response.
         */
        public static final String PLATFORM_SH = "sh";
        /**
         * 聚合平台
         */
        public static final String PLATFORM_TOPON = "topon";
        /**
         * 聚合平台
         */
        public static final String PLATFORM_GROMORE = "gromore";
        /**
         * 自有平台
         */
        public static final String PLATFORM_SELF = "self";
        /**
         * 广点通
         */
        public static final String PLATFORM_GDT = "gdt";
        /**
         * 巨量
         */
        public static final String PLATFORM_TOUTIAO = "tt";
        /**
         * 快手
         */
        public static final String PLATFORM_KUAISHOU = "ks";

        /**
         * 广告位类型
         */
        public static class AdSlots {
            /**
             * Slot keys are whole lowercase values. Some are prefixes of others, for example
             * "pic_full" of "pic_full_screen" and "pic" of both. Matching with startsWith or
             * contains would confuse slots, so compare the full value.
             */
            public static final String SLOT_SPLASH = "splash";
            public static final String SLOT_BANNER = "banner";
            public static final String SLOT_VIDEO = "video";
            public static final String SLOT_FULL = "full";
            public static final String SLOT_PIC = "pic";
            /**
             * "flow" is a prefix of every flow_* slot below it, so only an exact comparison picks
             * this slot over, say, "flow_mine".
             */
            public static final String SLOT_FLOW = "flow";
            public static final String SLOT_PIC_FULL = "pic_full";
            /**
             * 新人广告位
             */
            public static final String SLOT_FLOW_NEWCOMER = "flow_newcomer";
            /**
             * 挽留弹窗广告位
             */
            public static final String SLOT_FLOW_DETAIN = "flow_detain";
            /**
             * 弹窗广告位
             */
            public static final String SLOT_FLOW_DIALOG = "flow_dialog";
            /**
             * "我的"界面广告位
             */
            public static final String SLOT_FLOW_MINE = "flow_mine";
            /**
             * 转盘广告位
             */
            public static final String SLOT_FLOW_TURNTABLE = "flow_turntable";
            /**
             * 全屏广告位
             */
            public static final String SLOT_PIC_FULL_SCREEN = "pic_full_screen";
            /**
             * 半屏广告位
             */
            public static final String SLOT_PIC_HALF_SCREEN = "pic_half_screen";
            /**
             * 拆红包广告位
             */
            public static final String SLOT_PIC_RED_ENVELOPE = "pic_red_envelope";
        }
    }

    /**
     * 页面key 审核
     */
    public static class PageKeys {
        /**
         * Page keys mix lowercase values such as this one with uppercase values such as
         * REVIEW_FOOD. String.equals is case-sensitive, so a lowercase "review_food" would not
         * match REVIEW_FOOD.
         */
        public static final String INDEX = "index";
        public static final String TBK = "tbk";
        public static final String WALK = "walk";
        public static final String NEW_WALK = "new_walk";
        public static final String HUNDRED_WHEEL = "hundred_wheel";
        public static final String MINE = "mine";
        public static final String IDIOM = "idiom";
        public static final String WIFI_MAIN = "wifi_main";
        public static final String NEW_WIFI = "new_wifi";
        public static final String BD_FLOW = "bd_flow";
        public static final String KS_VIDEO = "ks_video";
        public static final String LUCK_DRAW = "luck_draw";
        public static final String PICTURE = "picture";
        public static final String CHARGE = "charge";
        public static final String REVIEW_TIPS = "review_tips";

        /**
         * The numbered variants are separate keys, and "review_wifi" is a prefix of
         * "review_wifi_test" and "review_wifi_new". Matching must use the whole value.
         */
        public static final String REVIEW_WIFI = "review_wifi";
        public static final String REVIEW_WIFI_TEST = "review_wifi_test";
        public static final String REVIEW_WIFI_NEW = "review_wifi_new";
        public static final String REVIEW_TRAFFIC = "review_traffic";
        /**
         * REVIEW_TRAFFIC through REVIEW_TRAFFIC5 differ only by suffix, so "review_traffic" would
         * prefix-match all five.
         */
        public static final String REVIEW_TRAFFIC2 = "review_traffic2";
        public static final String REVIEW_TRAFFIC3 = "review_traffic3";
        public static final String REVIEW_TRAFFIC4 = "review_traffic4";
        public static final String REVIEW_TRAFFIC5 = "review_traffic5";
        public static final String REVIEW_CHARGE = "review_charge";
        public static final String REVIEW_CHARGE2 = "review_charge2";
        public static final String REVIEW_CHARGE3 = "review_charge3";
        public static final String REVIEW_CHARGE4 = "review_charge4";
        public static final String REVIEW_CHARGE_STATIONS = "review_charge_stations";
        public static final String REVIEW_CHARGE_STATIONS2 = "review_charge_stations2";
        public static final String REVIEW_CHARGE_STATIONS3 = "review_charge_stations3";
        public static final String REVIEW_CHARGE_STATIONS4 = "review_charge_stations4";
        public static final String REVIEW_CHARGE_STATIONS5 = "review_charge_stations5";
        public static final String REVIEW_CHARGE_STATIONS6 = "review_charge_stations6";
        public static final String REVIEW_CHARGE_STATIONS7 = "review_charge_stations7";
        /**
         * Unlike the neighbouring review_charge_* keys, the three tips keys have uppercase values
         * equal to their constant names.
         */
        public static final String REVIEW_CHARGE_TIPS = "REVIEW_CHARGE_TIPS";
        public static final String REVIEW_CHARGE_TIPS2 = "REVIEW_CHARGE_TIPS2";
        public static final String REVIEW_CHARGE_TIPS3 = "REVIEW_CHARGE_TIPS3";
        public static final String REVIEW_CHARGE_ENDURANCE = "review_charge_endurance";//充电续航
        public static final String REVIEW_CHARGE_RECORD = "review_charge_record";//充电记录
        public static final String REVIEW_WALK = "review_walk";
        public static final String REVIEW_WALK_HEALTHY = "review_walk_healthy";
        public static final String REVIEW_WALK_HEALTHY2 = "review_walk_healthy2";
        public static final String REVIEW_WALK_CARBON = "review_walk_carbon";
        public static final String REVIEW_WALK_CARBON_TIPS = "review_walk_carbon_tips";//低碳小贴士
        public static final String REVIEW_WALK_RECORD = "review_walk_record";//记录
        public static final String REVIEW_WALK_RANK = "review_walk_rank";//排行
        public static final String REVIEW_WALK_GOAL = "review_walk_goal";
        public static final String REVIEW_WALK_GOAL2 = "review_walk_goal2";
        public static final String REVIEW_WALK_GOAL3 = "review_walk_goal3";
        public static final String REVIEW_WALK_GOAL4 = "review_walk_goal4";
        public static final String REVIEW_WALK_GOAL5 = "review_walk_goal5";
        public static final String REVIEW_WALK_GOAL6 = "review_walk_goal6";
        public static final String REVIEW_WALK_GOAL7 = "review_walk_goal7";
        public static final String REVIEW_WALK_CARBON_CHECK_IN = "review_walk_carbon_check_in";
        public static final String REVIEW_STEP_RECORD = "review_step_record";
        public static final String REVIEW_STEP_RECORD2 = "review_step_record2";
        public static final String REVIEW_MEDITATION = "review_meditation";
        public static final String REVIEW_MEDITATION2 = "review_meditation2";
        public static final String REVIEW_MEDITATION3 = "review_meditation3";
        public static final String REVIEW_COLLECTED_STATIONS = "review_collected_stations";
        public static final String REVIEW_COLLECTED_STATIONS2 = "review_collected_stations2";
        public static final String REVIEW_BATTERY = "review_battery";
        public static final String REVIEW_BATTERY2 = "review_battery2";
        public static final String REVIEW_BATTERY3 = "review_battery3";
        public static final String REVIEW_BATTERY4 = "review_battery4";
        public static final String REVIEW_CHARGE_JOURNAL = "review_charge_journal";
        public static final String REVIEW_CHARGE_JOURNAL2 = "review_charge_journal2";
        public static final String REVIEW_MINE = "review_mine";
        public static final String REVIEW_MINE2 = "review_mine2";
        public static final String REVIEW_PICTURE = "review_picture";
        /**
         * The value is uppercase, while REVIEW_PICTURE next to it is lowercase, so case-sensitive
         * comparison treats them as unrelated families.
         */
        public static final String IMAGE_MAGNIFIER = "IMAGE_MAGNIFIER";
        public static final String REVIEW_PICTURE_TURNTABLE = "review_picture_turntable";
        public static final String REVIEW_PORTRAIT_ANIME = "review_portrait_anime";//人物动漫化
        /**
         * INVITE, MAGNIFIER, FLASHLIGHT and FONT_SETTING all use uppercase values equal to their
         * constant names.
         */
        public static final String INVITE = "INVITE";//邀请好友
        public static final String MAGNIFIER = "MAGNIFIER";//放大镜
        public static final String FLASHLIGHT = "FLASHLIGHT";//手电筒
        public static final String FONT_SETTING = "FONT_SETTING";
        public static final String MAGNIFIER2 = "MAGNIFIER2";
        public static final String REVIEW_PUNCH_IN = "review_punch_in";
        public static final String REVIEW_HEALTHY = "review_healthy";
        public static final String REVIEW_HEALTHY2 = "review_healthy2";
        public static final String REVIEW_HEALTHY3 = "review_healthy3";
        public static final String REVIEW_HEALTHY4 = "review_healthy4";
        public static final String REVIEW_HEALTHY_BMR = "review_healthy_bmr";//基础代谢计算器
        public static final String REVIEW_HEALTHY_BFR = "review_healthy_bfr";//基础体脂计算器
        public static final String REVIEW_WEIGHT_RECORD = "review_weight_record";//称重记录
        public static final String MAGNIFIER_TIPS = "MAGNIFIER_TIPS";
        public static final String MAGNIFIER3 = "MAGNIFIER3";
        /**
         * The uppercase keys from here on follow the same rule: their value is the constant name
         * itself.
         */
        public static final String REVIEW_LOCATION_INQUIRY = "REVIEW_LOCATION_INQUIRY";
        public static final String REVIEW_FOOD = "REVIEW_FOOD";
        public static final String REVIEW_FOOD2 = "REVIEW_FOOD2";
        public static final String REVIEW_TOSS_COIN = "REVIEW_TOSS_COIN";
        public static final String REVIEW_CHARGE_TIMER = "REVIEW_CHARGE_TIMER";//充电定时器
        /**
         * The review_trash_can and review_app_usage keys revert to lowercase values, so the two
         * casing styles alternate through the list.
         */
        public static final String REVIEW_TRASH_CAN = "review_trash_can";
        public static final String REVIEW_APP_USAGE = "review_app_usage";
        public static final String REVIEW_APP_USAGE2 = "review_app_usage2";
        public static final String REVIEW_APP_USAGE3 = "review_app_usage3";
        public static final String REVIEW_APP_USAGE4 = "review_app_usage4";
        /**
         * REVIEW_TURNTABLE and REVIEW_TURNTABLE2 are distinct from REVIEW_PICTURE_TURNTABLE, whose
         * value is lowercase "review_picture_turntable", so none of them match each other.
         */
        public static final String REVIEW_TURNTABLE = "REVIEW_TURNTABLE";
        public static final String REVIEW_TURNTABLE2 = "REVIEW_TURNTABLE2";
    }
}
