package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.Map;

public class UpdateBean extends BaseBean {
    public String forceUpdate;
    /**
     * This user is a LoginInfoBean, not the UserBean that the other beans carry.
     */
    public LoginInfoBean user;
    /**
     * These version fields have the same names and types as in NewAppVersionBean.
     */
    public String version;
    public int versionCode;
    public String apiVersion;
    public String hide;
    public String hideHuDong;//是否展示互动彩蛋
    public String tecVideoUrl;
    public String scrapStyle;
    public StartSplash startSplash;
    public SdkReplacement sdkReplacement; //替换积木包信息
    public String cardStyle;//集卡福利页背景色样式信息
    public String lastLoginType;// 记录上次登录方式，0为一键登录，1为密码登录，2为短信验证登录
    public String callbackSource;// gt允许使用登录方式  0为一键登录，1为短信
    public String cardLogin;// gt登录弹窗页样式  card卡片样式
    public String channelPage;//渠道预下载落地页面url

    public String apptype;
    public String thirdHotUrl;//小游戏聚合页面地址
    public String thirdMallUrl;//好物商城
    public String hotStart1SceneId;
    public String hotStart2SceneId;
    public String sceneIdStart;
    public String sceneIdStart2; //用户缺卡启动 广点通积木包sceneId
    public String sceneIdSignStart; //签到功能入口启动 广点通积木包sceneId
    public String sceneIdNoviceRBSStart; //新手引导期间红包雨启动 广点通积木包sceneId
    public String sceneIdMagnifierFont; //母版放大镜标题栏部分广点通积木包sceneId
    public String sceneIdMagnifierClose; //母版放大镜关闭时广点通积木包sceneId
    public String sceneIdStart1; //程序启动1 广点通积木包sceneId

    public String YaoYiYaoSwitch;//摇一摇总开关
    public String ksTab;//快手视频
    public String KSVideoTipsSwitch; // 快手视频上方提示文字 描述开关

    public String removeSceneId; //积木移除SceneId
    public String unloadSceneId; //积木卸载SceneId

    public String punchIn; //产品形态开关

    public String displayTaskCenter;//是否推荐任务中心，0为不推荐，1为推荐

    /**
     * serverTime is a long and reads 0 when unset.
     */
    public long serverTime;
    public String fresherBuyFreeStoreId; //新手购卡免费抽奖 商品ID
    public NoviceReward noviceReward;// 新手引导中的，现金转换比例

    /**
     * A boolean defaults to false, so an unset value means the skip button is not ignored.
     */
    public boolean ignoreSkip; //Gt是是否忽略【跳过】按钮(true忽略，false不忽略) GT相关 风控控制

    public int reloadSplashInterval; //自定义splash之后，没有点击的情况下,  多久刷新一次（单位h ）

    /**
     * coinConvertRate reads 0 when unset. Check for 0 before using it as a divisor.
     */
    public int coinConvertRate; // 金币兑换人民币比例

    public AllAbRes allAbRes;

    public String showHot;  //热启是否展示 AB
    public ManyWithdraw manyWithdraw; //多次提现AB

    public HideModules hideModules; // 我的模块中的配置项是否展示,如邀请,多福多财,提现,集卡提现等

    public Map<String, ApiConfig> h5KeyFields; //后端的请求域名 根据GlobalConfig配置的key,决定使用哪一个
    public ToponConf toponConf; // topon 广告配置
    public AndroidConfig androidConfig;

    public String startSplashType; //首次启动原生splash

    /**
     * This value is in seconds, while ManyWithdraw.sleepTime is in milliseconds. For example, 2
     * here equals 2000 there, so convert before comparing the two.
     */
    public int abNoticeDelayTime;//延迟触发ab的标准（时间-单位s）

    public static class ToponConf {
        public String appId;
        public String codeId;
        public String sourceId;
        public String platform;  //如果存在这个字段, 且值为 mintegral, 则运行时要做一个处理, 用 toponAdcode 替换 adcode
    }

    /**
     * The value type of h5KeyFields, with one entry per configured key.
     */
    public static class ApiConfig {
        public String c;
        public String host;
    }

    public static class AndroidConfig {
        public String gdtSdkKey;
        public String pushOppoId;
        public String pushOppoKey;
        public String pushMeizuId;
        public String pushMeizuKey;
        public String pushMiId;
        public String pushMiKey;
    }

    public static class ManyWithdraw {
        // 提现弹窗样式 空不展示  1 不需要 2 需要
        public String withdrawStyle;//	信息展示样式
        public String url;//跳转地址
        /**
         * An unset value reads 0 ms.
         */
        public int sleepTime;//接口延迟触发的时间 单位ms
    }
    public static class AllAbRes {
        public String splashHotStart; //冷启动是否有热启动全屏广告
    }

    public static class NoviceReward {
        public int small;
        public int big;
    }

    public static class StartSplash {
        public String img;
        public String adId;
        public String url;
        public String app_id;
        public String code_id;
        public int displayTime;
    }

    /**
     * Both slots share the nested Config type below. Either one is null until assigned.
     */
    public static class SdkReplacement {
        public Config fiction;// #小说
        public Config hotOnlineGame;// #热游

        // 定义积木信息
        public static class Config {
            public String url; // #替换后的url
            public String name; // #推荐名称
        }
    }

    //通过后台配置来做渠道屏蔽功能
    public static class HideModules {
        public String tbk;//淘宝商城，必购
        public String coin;//*总开关 领金币人民币模块、兔赚、tt业务，还有挂机
        public String cash;//隐藏所有与领金币冲突的功能，比如：助力好友挑战赛、一分钱
        public String card;//集卡模块
        public String region;//地域
        public String mall;//绡魔商城
        public String ad;//1、隐藏底bf部模块即刮刮卡+任务+我的右上角（签到、疯狂赚钱月榜）  2、首页点击三次、修改个人信息的最右边箭头和分享   3、我年的页面 热门推荐 和  提现右边的箭头
        public String hide_main;//远程配置；底部模块开关
        public String play_game;//显示游戏盒
        public String walk;//步行
        public String turntable_hundred;//百万红包
        public String idiom;//成语大会
        public String game;//趣消除
        public String pdd;//添加好友界面的拼多多邀请入口
        public String block_ad;//整个应用广告开关
        public String ydzx;//有道区域的动态隐藏
        public String cancel_sign;//我的页面-右上角的签到图标是否展示
    }

}
