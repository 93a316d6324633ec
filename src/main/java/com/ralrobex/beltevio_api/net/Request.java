package com.ralrobex.beltevio_api.net;

import com.google.gson.JsonObject;
import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.ADPreloadConfig;
import com.ralrobex.beltevio_api.bean.AppCardBean;
import com.ralrobex.beltevio_api.bean.AppIndexBean;
import com.ralrobex.beltevio_api.bean.AppInitBean;
import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.ralrobex.beltevio_api.bean.CardRecordBean;
import com.ralrobex.beltevio_api.bean.CommonLoadBean;
import com.ralrobex.beltevio_api.bean.DDZListBean;
import com.ralrobex.beltevio_api.bean.FeedbackBean;
import com.ralrobex.beltevio_api.bean.GameTaskBean;
import com.ralrobex.beltevio_api.bean.InviteBean;
import com.ralrobex.beltevio_api.bean.InviteHeaderBean;
import com.ralrobex.beltevio_api.bean.InviteIntroduceBean;
import com.ralrobex.beltevio_api.bean.InvitePupilListBean;
import com.ralrobex.beltevio_api.bean.LoginInfoBean;
import com.ralrobex.beltevio_api.bean.MallRedirectBean;
import com.ralrobex.beltevio_api.bean.NewAppVersionBean;
import com.ralrobex.beltevio_api.bean.NoviceGuidanceBean;
import com.ralrobex.beltevio_api.bean.ReceiveTaskRewardBean;
import com.ralrobex.beltevio_api.bean.RequestConfigBean;
import com.ralrobex.beltevio_api.bean.ShareBean;
import com.ralrobex.beltevio_api.bean.SignBean;
import com.ralrobex.beltevio_api.bean.UpdateBean;
import com.ralrobex.beltevio_api.bean.UploadTokenBean;
import com.ralrobex.beltevio_api.bean.UserBean;
import com.ralrobex.beltevio_api.bean.WalletIndexBean;
import com.ralrobex.beltevio_api.bean.WithdrawBean;
import com.ralrobex.beltevio_api.bean.common_ad.AdGroupBean;
import com.ralrobex.beltevio_api.bean.luck_draw.Bonus2CashResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.LuckDrawIndexBean;
import com.ralrobex.beltevio_api.bean.luck_draw.NewcomerResultBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PatchBonusBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PiecesDetailBean;
import com.ralrobex.beltevio_api.bean.luck_draw.PrizeCenterBean;
import com.ralrobex.beltevio_api.bean.luck_draw.SignResultBean;
import com.ralrobex.beltevio_api.bean.main.CashOutListBean;
import com.ralrobex.beltevio_api.bean.main.DailySignAwardBean;
import com.ralrobex.beltevio_api.bean.main.DailySignBean;
import com.ralrobex.beltevio_api.bean.main.FlowStageBean;
import com.ralrobex.beltevio_api.bean.main.GlobalFlatConf;
import com.ralrobex.beltevio_api.bean.main.GlobalFloatReceive;
import com.ralrobex.beltevio_api.bean.main.NoviceRedBagGetBean;
import com.ralrobex.beltevio_api.bean.main.WithdrawStatusBean;
import com.ralrobex.beltevio_api.bean.round.RoundInfo;
import com.ralrobex.beltevio_api.bean.round.RoundStep;
import com.ralrobex.beltevio_api.bean.step.BubbleReportBean;
import com.ralrobex.beltevio_api.bean.step.LoadWalkBean;
import com.ralrobex.beltevio_api.bean.step.StepCntBubbleBean;
import com.ralrobex.beltevio_api.bean.step.StepMilestoneBean;
import com.ralrobex.beltevio_api.bean.step.StepRedoubleBean;
import com.ralrobex.beltevio_api.bean.step.WalkRankBean;
import com.ralrobex.beltevio_api.bean.task.WelfareBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawGetCoinBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawIndexBean;
import com.ralrobex.beltevio_api.bean.wallet.WithdrawProgressBean;
import com.ralrobex.beltevio_api.bean.welfare.RedoubleRecordBean;
import com.ralrobex.beltevio_api.bean.welfare.ToStayAwardBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsAdBean;
import com.ralrobex.beltevio_api.bean.welfare.UnlockCardsBean;
import com.ralrobex.beltevio_api.bean.wifi.GetPoolBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetRandomBubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.GetWifiAdPositionBean;
import com.ralrobex.beltevio_api.bean.wifi.GetX2BubbleBean;
import com.ralrobex.beltevio_api.bean.wifi.LoadWifiBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 服务端接口（相对 AppGlobals.Stage.sStage4）。
 * 通用参数与签名 sig 由 {@link CommonInterceptor} 加在 url 上；业务参数经 {@link ApiHelper#getText} 加密后
 * 以表单字段 text 提交（POST），无业务参数的接口用 GET。
 */
public interface Request {

    // ---------------- 启动、配置 ----------------

    /** 初始化 */
    @GET("appInit")
    Observable<Response<AppInitBean>> appInit();

    /** 更新配置 */
    @GET("update")
    Observable<Response<UpdateBean>> update();

    /** 通用配置 */
    @GET("commonLoad")
    Observable<Response<CommonLoadBean>> commonLoad();

    /** 广告预加载配置 */
    @GET("adPreloadConfig")
    Observable<Response<ADPreloadConfig>> adPreloadConfig();

    /** 新版本 */
    @GET("newAppVersion")
    Observable<Response<NewAppVersionBean>> newAppVersion();

    /** 新手引导 */
    @GET("noviceGuidance")
    Observable<Response<NoviceGuidanceBean>> noviceGuidance();

    /** 新人红包 */
    @GET("noviceRedBagGet")
    Observable<Response<NoviceRedBagGetBean>> noviceRedBagGet();

    /** 每日签到 */
    @GET("dailySign")
    Observable<Response<DailySignBean>> dailySign();

    /** 每日签到奖励 */
    @FormUrlEncoded
    @POST("dailySignAward")
    Observable<Response<DailySignAwardBean>> dailySignAward(@Field("text") String text);

    /** 全局悬浮窗配置 */
    @GET("globalFloatConf")
    Observable<Response<GlobalFlatConf>> globalFloatConf();

    /** 全局悬浮窗领取 */
    @GET("globalFloatReceive")
    Observable<Response<GlobalFloatReceive>> globalFloatReceive();

    /** 分享 */
    @FormUrlEncoded
    @POST("share")
    Observable<Response<ShareBean>> share(@Field("text") String text);

    /** 意见反馈 */
    @FormUrlEncoded
    @POST("feedback")
    Observable<Response<FeedbackBean>> feedback(@Field("text") String text);

    /** 数据地址配置（recentRecordNew 等） */
    @GET("requestConfig")
    Observable<Response<RequestConfigBean>> requestConfig();

    // ---------------- 用户 ----------------

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("send_sms")
    Observable<Response<BaseBean>> send_sms(@Field("text") String text);

    /** 手机号登录 */
    @FormUrlEncoded
    @POST("login")
    Observable<Response<LoginInfoBean>> login(@Field("text") String text);

    /** 第三方登录 */
    @FormUrlEncoded
    @POST("thirdLogin")
    Observable<Response<LoginInfoBean>> thirdLogin(@Field("text") String text);

    /** 绑定第三方账号 */
    @FormUrlEncoded
    @POST("thirdBind")
    Observable<Response<BaseBean>> thirdBind(@Field("text") String text);

    /** 绑定手机号 */
    @FormUrlEncoded
    @POST("bindMobile")
    Observable<Response<BaseBean>> bindMobile(@Field("text") String text);

    /** 绑定微信 */
    @FormUrlEncoded
    @POST("wBind")
    Observable<Response<BaseBean>> wBind(@Field("text") String text);

    /** 修改用户信息 */
    @FormUrlEncoded
    @POST("setUserInfo")
    Observable<Response<UserBean>> setUserInfo(@Field("text") String text);

    /** 头像上传 token */
    @FormUrlEncoded
    @POST("uploadToken")
    Observable<Response<UploadTokenBean>> uploadToken(@Field("text") String text);

    /** 邀请 */
    @GET("invite")
    Observable<Response<InviteBean>> invite();

    /** 填写邀请码 */
    @FormUrlEncoded
    @POST("inviteDo")
    Observable<Response<BaseBean>> inviteDo(@Field("text") String text);

    /** 邀请页头部 */
    @GET("inviteHeader")
    Observable<Response<InviteHeaderBean>> inviteHeader();

    /** 邀请说明 */
    @GET("inviteIntroduce")
    Observable<Response<InviteIntroduceBean>> inviteIntroduce();

    /** 徒弟列表 */
    @FormUrlEncoded
    @POST("invitePupilList")
    Observable<Response<InvitePupilListBean>> invitePupilList(@Field("text") String text);

    // ---------------- 广告 ----------------

    /** 广告组 */
    @FormUrlEncoded
    @POST("getAdGroup")
    Observable<Response<AdGroupBean>> getAdGroup(@Field("text") String text);

    /** 看广告上报（直接订阅，不经过 ResponseTransformer） */
    @FormUrlEncoded
    @POST("lookAd")
    Observable<Response<JsonObject>> lookAd(@Field("text") String text);

    /** 广告展示上报 */
    @FormUrlEncoded
    @POST("lookAdReport")
    Observable<Response<BaseBean>> lookAdReport(@Field("text") String text);

    // ---------------- 任务 ----------------

    /** 任务列表 */
    @GET("appTask")
    Observable<Response<AppTaskBean>> appTask();

    /** 游戏任务 */
    @GET("gameTask")
    Observable<Response<GameTaskBean>> gameTask();

    /** 任务完成 */
    @FormUrlEncoded
    @POST("taskComplete")
    Observable<Response<BaseBean>> taskComplete(@Field("text") String text);

    /** 进度奖励 */
    @FormUrlEncoded
    @POST("progressAward")
    Observable<Response<BaseBean>> progressAward(@Field("text") String text);

    /** 领取任务奖励 */
    @FormUrlEncoded
    @POST("receiveTaskReward")
    Observable<Response<ReceiveTaskRewardBean>> receiveTaskReward(@Field("text") String text);

    /** 奖励翻倍 */
    @FormUrlEncoded
    @POST("redoubleAward")
    Observable<Response<BaseBean>> redoubleAward(@Field("text") String text);

    /** 任务上报 */
    @FormUrlEncoded
    @POST("taskReport")
    Observable<Response<BaseBean>> taskReport(@Field("text") String text);

    /** 斗地主任务列表 */
    @GET("ddzList")
    Observable<Response<DDZListBean>> ddzList();

    /** 签到 */
    @GET("sign")
    Observable<Response<SignBean>> sign();

    // ---------------- 福利（刮刮卡） ----------------

    /** 福利首页 */
    @GET("appIndex")
    Observable<Response<AppIndexBean>> appIndex();

    /** 卡片 */
    @FormUrlEncoded
    @POST("appCard")
    Observable<Response<AppCardBean>> appCard(@Field("text") String text);

    /** 刮卡记录 */
    @FormUrlEncoded
    @POST("cardRecord")
    Observable<Response<CardRecordBean>> cardRecord(@Field("text") String text);

    /** 刮卡翻倍 */
    @FormUrlEncoded
    @POST("redoubleRecord")
    Observable<Response<RedoubleRecordBean>> redoubleRecord(@Field("text") String text);

    /** 新手奖励 */
    @GET("noviceAward")
    Observable<Response<BaseBean>> noviceAward();

    /** 新手引导完成上报 */
    @GET("passNoviceGuide")
    Observable<Response<BaseBean>> passNoviceGuide();

    /** 停留奖励 */
    @GET("toStayAwardReceive")
    Observable<Response<ToStayAwardBean>> toStayAwardReceive();

    /** 解锁卡片 */
    @GET("unlockCards")
    Observable<Response<UnlockCardsBean>> unlockCards();

    /** 解锁卡片广告 */
    @GET("unlockCardsAd")
    Observable<Response<UnlockCardsAdBean>> unlockCardsAd();

    // ---------------- 钱包 ----------------

    /** 钱包首页 */
    @GET("walletIndex")
    Observable<Response<WalletIndexBean>> walletIndex();

    /** 钱包首页（新） */
    @GET("walletIndex1")
    Observable<Response<WalletIndexBean>> walletIndex1();

    /** 每日提现首页 */
    @GET("dailyWithdrawIndex")
    Observable<Response<WithdrawIndexBean>> dailyWithdrawIndex();

    /** 每日提现领取金币 */
    @GET("dailyWithdrawGetCoin")
    Observable<Response<WithdrawGetCoinBean>> dailyWithdrawGetCoin();

    /** 每日提现进度 */
    @GET("dailyWithdrawGetProgress")
    Observable<Response<WithdrawProgressBean>> dailyWithdrawGetProgress();

    /** 提现 */
    @FormUrlEncoded
    @POST("withdraw")
    Observable<Response<WithdrawBean>> withdraw(@Field("text") String text);

    /** 新人提现：档位列表、总额、是否已绑定账号 */
    @GET("cashOutList")
    Observable<Response<CashOutListBean>> cashOutList();

    /** 新人提现：提交提现（未绑定账号时确认提示后提交） */
    @GET("newWithdraw")
    Observable<Response<BaseBean>> newWithdraw();

    /** 新人提现状态（withDrawStatus 为 "1" 表示成功） */
    @GET("withdrawStatus")
    Observable<Response<WithdrawStatusBean>> withdrawStatus();

    /** 新人红包流程：当前阶段 */
    @GET("flowStage")
    Observable<Response<FlowStageBean>> flowStage();

    /** 新人红包流程：提现到账 */
    @GET("newFlowWithdraw")
    Observable<Response<BaseBean>> newFlowWithdraw();

    /** 商城跳转 */
    @GET("mallRedirect")
    Observable<Response<MallRedirectBean>> mallRedirect();

    // ---------------- 走路 ----------------

    /** 走路首页 */
    @GET("loadWalk")
    Observable<Response<LoadWalkBean>> loadWalk();

    /** 步数气泡 */
    @FormUrlEncoded
    @POST("stepCntBubble")
    Observable<Response<StepCntBubbleBean>> stepCntBubble(@Field("text") String text);

    /** 气泡领取上报 */
    @FormUrlEncoded
    @POST("bubbleReport")
    Observable<Response<BubbleReportBean>> bubbleReport(@Field("text") String text);

    /** 气泡加速 */
    @GET("bubbleToSpeed")
    Observable<Response<BaseBean>> bubbleToSpeed();

    /** 步数记录 */
    @FormUrlEncoded
    @POST("walkRecord")
    Observable<Response<BaseBean>> walkRecord(@Field("text") String text);

    /** 步数排行 */
    @GET("walkRank")
    Observable<Response<WalkRankBean>> walkRank();

    /** 里程碑奖励 */
    @FormUrlEncoded
    @POST("milestoneReward")
    Observable<Response<StepMilestoneBean>> milestoneReward(@Field("text") String text);

    /** 步数奖励翻倍 */
    @FormUrlEncoded
    @POST("stepRedouble")
    Observable<Response<StepRedoubleBean>> stepRedouble(@Field("text") String text);

    /** 福利 */
    @GET("welfare")
    Observable<Response<WelfareBean>> welfare();

    // ---------------- WiFi ----------------

    /** WiFi 页广告位 */
    @GET("getWifiAdPosition")
    Observable<Response<GetWifiAdPositionBean>> getWifiAdPosition();

    /** 翻倍气泡 */
    @FormUrlEncoded
    @POST("getX2Bubble")
    Observable<Response<GetX2BubbleBean>> getX2Bubble(@Field("text") String text);

    /** WiFi 首页 */
    @GET("loadWifi")
    Observable<Response<LoadWifiBean>> loadWifi();

    /** 领取随机气泡 */
    @FormUrlEncoded
    @POST("getRandomBubble")
    Observable<Response<GetRandomBubbleBean>> getRandomBubble(@Field("text") String text);

    /** 领取奖池气泡 */
    @FormUrlEncoded
    @POST("getPoolBubble")
    Observable<Response<GetPoolBubbleBean>> getPoolBubble(@Field("text") String text);

    // ---------------- 抽奖 ----------------

    /** 抽奖首页 */
    @GET("luckDrawIndex")
    Observable<Response<LuckDrawIndexBean>> luckDrawIndex();

    /** 奖金兑换现金 */
    @FormUrlEncoded
    @POST("bonus2Cash")
    Observable<Response<Bonus2CashResultBean>> bonus2Cash(@Field("text") String text);

    /** 奖品中心 */
    @GET("patchBonusRecord")
    Observable<Response<PrizeCenterBean>> patchBonusRecord();

    /** 碎片兑换 */
    @FormUrlEncoded
    @POST("patchBonus")
    Observable<Response<PatchBonusBean>> patchBonus(@Field("text") String text);

    /** 碎片详情 */
    @FormUrlEncoded
    @POST("getPatchDetail")
    Observable<Response<PiecesDetailBean>> getPatchDetail(@Field("text") String text);

    /** 新人首次碎片奖励 */
    @FormUrlEncoded
    @POST("firstPatchBonus")
    Observable<Response<NewcomerResultBean>> firstPatchBonus(@Field("text") String text);

    /** 碎片签到 */
    @GET("patchSign")
    Observable<Response<SignResultBean>> patchSign();

    // ---------------- 转盘 ----------------

    /** 转盘信息 */
    @GET("roundInfo")
    Observable<Response<RoundInfo>> roundInfo();

    /** 转盘步数 */
    @GET("roundStep")
    Observable<Response<RoundStep>> roundStep();

    /** 领取全部步数 */
    @FormUrlEncoded
    @POST("roundStepAll")
    Observable<Response<RoundStep>> roundStepAll(@Field("text") String text);

    /** 步数翻倍 */
    @FormUrlEncoded
    @POST("roundStepDouble")
    Observable<Response<RoundStep>> roundStepDouble(@Field("text") String text);

    // ---------------- 下载 ----------------

    /** 下载文件（完整地址） */
    @Streaming
    @GET
    Observable<ResponseBody> downLoadFile(@Url String url);
}
