package com.ralrobex.beltevio_api.bean.round;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 走路age 翻牌	doubling    doublingId
 *	coin	本次漫步获取金币数（不含转盘乘以金币数 仅基础金币数）
 * complete	1是 0否 是否完成累积走路
 * surplus	剩余可走路圈数
 * used	已走路圈数
 * allCoin	含转盘的总金币数
 * showButton	前端控制，我要翻倍按钮，1代表展示，0代表不	1	Y
 * isAd	前端控制，提现按钮，1代表展示，0代表不	1	Y
 * coinCost	提现金额数
 * sceneIdRedouble	翻倍组装场景id
 * sceneIdTurnTable	转盘组装场景id（普安传）
 * sceneIdTurnTableRedBag	转盘成功组装场景id
 * doublingId	翻倍id
 */
public class RoundStep extends BaseBean {
    /**
     * coin is the base coins only. allCoin includes the turntable multiplier.
     */
    public int coin;
    public int surplus;
    public int type;
    public int allCoin;
    public int showButton;
    public double coinCost;
    /**
     * isAd is a string flag, "1" to show the withdraw button, while showButton is an int.
     */
    public String isAd;
    public String sceneIdRedouble;
    public String sceneIdTurnTable;
    public String sceneIdTurnTableRedBag;
    public String doublingId;
}

//10000,"complete":0,"surplus":11,"type":0,"used":1}
