package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 *"tips": ""	// 悬浮框上方警告语，没有的为以后的空字符串
 * "buttonState":  //上方是否显示 防止被封号|做做巩固警告语的按钮，0未显示，2未开放
 * "randomBubble": [
 * 	{
 * 		"used": 0,	// 该随机抽到的用掉的次数，没抽到的为0
 * 		"type": 1,	// 1-金币，2-福利
 * 		"coin": 0,  //奖励
 * 		"showTime": 1,		// 气泡弹出条件
 * 		"bubbleId": 1,		// 气泡id, 0为必明红包
 * 	}
 * ]
 * "AdScene": {
 * 这两个字段取的后台的sceneId
 * 	"adSceneIdBubbleAlert": "",// 气泡弹出决策流
 * 	"adSceneIdRedBagBubbleDoubling": "",// 气泡奖励双倍
 * 	"adSceneIdKeepStriveFlow": "",// 底部浮窗保持不随意
 * 	"adSceneIdKeepStrivePic": "",	// 底部浮窗悬浮插屏
 * 	"adSceneIdAwardExchange": ""// 底部浮窗兑换奖励
 * },
 * "walkExchange": "xxx",  //走路金币兑换人民币的汇率（也是金币个体），有单位转换
 */
public class LoadWalkBean extends BaseBean {
    public String tips;
    /**
     * Kept as a string: 0 means not shown and 2 means not open.
     */
    public String buttonState;
    public List<RandomBubble> randomBubble;
    public AdScene adScene;
    /**
     * A float, so a fractional coin-to-cash rate survives parsing.
     */
    public float walkExchange;

    /**
     * Unlike WalkConfigBean.RandomBubble, coin here is a float. type ("1" coins, "2" welfare) and
     * bubbleId are strings, and bubbleId 0 is the guaranteed red packet.
     */
    public static class RandomBubble {
        public int used;
        public String type;
        public float coin;
        public int walk;
        public int showTime;
        public String bubbleId;
    }

    public static class AdScene {
        public String adSceneIdBubbleAlert;
        public String adSceneIdBubbleSpeed;
        public String adSceneIdRedBagBubbleDoubling;
        public String adSceneIdKeepStriveFlow;
        public String adSceneIdKeepStrivePic;
        public String adSceneIdAwardExchange;
    }
}
