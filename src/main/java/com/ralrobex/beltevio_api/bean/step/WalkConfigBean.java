package com.ralrobex.beltevio_api.bean.step;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.List;

/**
 * {
 * "dashboard": {
 * "max": 3000, 表盘最大值
 * "bigInterval": 1000,
 * "smallInterval": 200
 * }
 * "toturialUrl": "https://www.baidu.com", 	// 新手教程跳转链接
 * "cardTabMsg": "100", 	// 表盘左下方的消息
 * "bubbleAd": [  //随机气泡上传时的会用，代表气泡的图片，不分先后顺序
 * {
 * "img": "", 	//图片地址
 * "title": "", 	//广告标题
 * "titlePositon": 1,	//标题位置：1当前位置“中”；2当前位置“靠上”
 * "info": "",	// 广告文案（没有为空字符串）
 * "url": "",	// 广告跳转地址
 * "adId": 1,	// 广告位id
 * "adLocation": 1, // 固定-广告位置，气泡0
 * "adPlatform": "chuanshanjia", // 广告平台，gdt代表广点通，chuanshanjia代表穿山甲
 * "adAnimation": "love",	// 中间动画-love,loom表示飞入、directlyshow直接显示、bounce中间跳动
 * "adCoverIsShow": true,	// 封面遮挡-中间标题是否显示
 * "adAnimationPicMove": 20,	// 中间动画-表示动画尺寸放大倍数
 * "adAnimationTextMove": 20,  // 中间文字标题动画-跳转尺寸放大倍数
 * "adStayTime": 5, // 停留时长，秒
 * "adSceneId": "2614",  // 走马灯，首次弹窗决策流场景id(非首次的是adSceneId，也按弹窗类型场景)，更变气泡
 * },
 *     {
 * 		"img": "", 	//图片地址
 *         "title": "", 	//广告标题
 *         "titlePositon": 1,	//标题位置：1当前位置“中”；2当前位置“靠上”
 *         "info": "",	// 广告文案（没有为空字符串）
 *         "url": "",	// 广告跳转地址
 *         "adId": 2,	// 广告位id
 *         "adLocation": 1, // 固定-广告位置，气泡0
 *         "adPlatform": "chuanshanjia", // 广告平台，gdt代表广点通，chuanshanjia代表穿山甲
 *         "adAnimation": "love",	// 中间动画-love,loom表示飞入、directlyshow直接显示、bounce中间跳动
 *         "adCoverIsShow": true,	// 封面遮挡-中间标题是否显示
 *         "adAnimationPicMove": 20,	// 中间动画-表示动画尺寸放大倍数
 *         "adAnimationTextMove": 20,  // 中间文字标题动画-跳转尺寸放大倍数
 *         "adStayTime": 5 // 停留时长，秒
 *         "adSceneId": "2614"  //走马灯，首次弹窗决策流场景id(非首次的是adSceneId，也按弹窗类型场景)，更变气泡
 *     },
 * ],
 * "bubbleVideo": {  //气泡弹出水流的相关参数（为了保持美观，气泡是走马灯的上方）
 * "img": "", 	//图片地址
 * "title": "", 	//广告标题
 * "titlePositon": 1,	//标题位置：1当前位置“中”；2当前位置“靠上”
 * "info": "",	// 广告文案（没有为空字符串）
 * "url": "",	// 广告跳转地址
 * "adId": 3,	// 广告位id
 * "adLocation": 2, // 固定-广告位置，气泡水流2
 * "adPlatform": "chuanshanjia", // 广告平台，gdt代表广点通，chuanshanjia代表穿山甲
 * "adAnimation": "bounce",	// 中间动画- 暂时不用
 * "adCoverIsShow": false,	// 封面遮挡-中间标题是否显示
 * "adStayTime": 5 // 停留时长，秒
 * "adSceneId": "2614",  //走马灯，首次弹窗决策流场景id(非首次的是adSceneId，也按弹窗类型场景)，更变气泡
 * },
 * "milestoneConfig": {
 *     “stepCnt”: [10, 20, 50],  //点击才出的警告语，用{steps}替换，上限为“防止被封号"按钮所配置的最大步数
 * “overTips”: "今日步数已达50，放松下吧！"  //超过上方的上限是弹出该警告语，不去调漫步上报接口（重点说下）
 * },
 * "walkFloatRBot": {  //走路浮框的右下角的东西
 * "adId": 4,	// 广告位id
 * "adSwitch": "on",	// 是否开启该广告，off和on
 * "img": "",
 * "url": "" //跳转url
 * },
 * "stepMilestone": {  //做做巩固参数
 * "stepCnt": 100,	// 多少步数报警
 * "tips": "", 文案	 {steps} 替换{steps}走路步数}
 * "hasReward": // 1,2 是否调用广告奖励接口，默认 false,
 * "platform": "",  // chuanshanjia 1,2 广告走平台 gdt chuanshanjia
 * "codeId": "",  // 图文广告的广告位id
 * "reward": //1,2 奖励金币数，范围来自 public->walkGiftRange，toFloat
 * },
 * "randomBubble": [
 * 	{
 * 		"bubbleId": 1,		// 气泡id, 0为必明红包
 * 		"coin": "",  //奖励
 * 		"showTime": 2,		// 气泡弹出条件
 * 		"type": "",	// 1-金币，2-福利
 * 		"url": "", //这个我还不确定，应该是金额少时跳转的
 * 		"info": "这里是中间文字"，  //这里适用于可能抽到的广告位或者文字标题
 * 		"codeId": 1,  2  表示这个气泡是走广告的，走的是哪个广告位 1,2-广告位 1-决策流导出 2-图文广告
 * 		"platform": 一个广告平台，1,2-表示这个气泡是走广告，广点通/chuan穿山甲
 * 		"interval": day day--day rangeDay
 *         {"range": [[0,10],[10,20]] []-1代表全体步数均命中}
 *      }
 * ],
 * }
 */
public class WalkConfigBean extends BaseBean {
    /**
     * The walk page config, with fields named after the response keys shown above.
     */
    public Dashboard dashboard;
    public String toturialUrl;
    public String cardTabMsg;
    public List<AdInfo> bubbleAd;
    public AdInfo bubbleVideo;
    public MilestoneConfig milestoneConfig;
    public BuoyAd walkFloatRBot;
    public StepMilestone stepMilestone;
    public List<RandomBubble> randomBubble;
    public int serverTime;

    public static class Dashboard {
        /**
         * Dial scale. For example, max 3000 with big ticks every 1000 and small every 200 gives 3
         * big and 15 small intervals.
         */
        public int max;
        public int bigInterval;
        public int smallInterval;
    }

    public static class MilestoneConfig {
        /**
         * Step counts that trigger warnings, e.g. [10, 20, 50]. Past the last one, overTips is
         * shown and the walk report is not sent.
         */
        public List<Integer> stepCnt;
        public String overTips;
    }

    /**
     * The only Parcelable type in this class. StepMilestoneBean.next reuses it.
     */
    public static class StepMilestone implements Parcelable {

        public int stepCnt;
        public String tips;
        public boolean hasReward;
        public String platform;
        public String codeId;
        public String recordId;
        public String rewardType;
        public float reward;

        public StepMilestone() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes stepCnt, tips, hasReward, platform, codeId, recordId, rewardType, then
            // reward. The Parcel constructor mirrors this one for one.
            dest.writeInt(this.stepCnt);
            dest.writeString(this.tips);
            // hasReward is written as a single byte, 1 for true. Any non-zero byte reads back as
            // true.
            dest.writeByte(this.hasReward ? (byte) 1 : (byte) 0);
            dest.writeString(this.platform);
            dest.writeString(this.codeId);
            dest.writeString(this.recordId);
            dest.writeString(this.rewardType);
            // reward stays a float through the parcel, so fractional amounts are kept.
            dest.writeFloat(this.reward);
        }

        /**
         * Must read in exactly the write order. A mismatch misreads every later value.
         */
        protected StepMilestone(Parcel in) {
            this.stepCnt = in.readInt();
            this.tips = in.readString();
            this.hasReward = in.readByte() != 0;
            this.platform = in.readString();
            this.codeId = in.readString();
            this.recordId = in.readString();
            this.rewardType = in.readString();
            this.reward = in.readFloat();
        }

        public static final Creator<StepMilestone> CREATOR = new Creator<StepMilestone>() {
            @Override
            public StepMilestone createFromParcel(Parcel source) {
                return new StepMilestone(source);
            }

            @Override
            public StepMilestone[] newArray(int size) {
                return new StepMilestone[size];
            }
        };
    }

    public static class RandomBubble {
        public String bubbleId;
        public String type;
        /**
         * coin is an int here, while type and bubbleId are strings. bubbleId 0 is the guaranteed
         * red packet.
         */
        public int coin;
        public int showTime;
        public String url;
        public String info;
        public String codeId;
        public String platform;
        /**
         * Kept as raw text. The range form is not parsed into this bean.
         */
        public String interval;
    }

    public static class BuoyAd {
        public String adId;
        /**
         * The string "on" or "off", not a boolean.
         */
        public String adSwitch;
        public String img;
        public String url;
    }
}
