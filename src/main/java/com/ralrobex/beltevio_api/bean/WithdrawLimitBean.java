package com.ralrobex.beltevio_api.bean;

public class WithdrawLimitBean {

    public static final int TYPE_NO_LIMIT = 1;//1:无要求，
    public static final int TYPE_SHARE = 2;//2：分享 任务，
    public static final int TYPE_NEW = 3;// 3: 新人集卡，
    public static final int TYPE_FIRST_INVITE = 4;//4：首次集卡，
    public static final int TYPE_INVITE = 5;//5：邀请好友集卡，
    public static final int TYPE_TEMP = 6;//6：临时任务
    public static final int TYPE_LIMIT = 7;//7：宝箱
    /**
     * At 100, this value lies outside the 1 to 7 run of the other types, so a range check over
     * 1..7 excludes it.
     */
    public static final int TYPE_ACTIVITY = 100;//活动文案被更改了

    public String cornerMark;//主标签
    public int targetCard;//0,目标卡数量，满足目标卡数量才能兑换红包
    public int scrapCard;//0超过目标卡数量，需要减去废卡数量
    public String toastContent;//土司提示字
    public String btnContent;//稍微 （非常遗憾您尚未抽中神卡(红色)哦~请投诉对客服/新用户
    public int times;//1，1分卡可抽的次数
    public float money;//0.3，额度
    /**
     * Compare against the TYPE_ constants. An unset type reads 0 and matches none of them.
     */
    public int type;//1:无要求，2：分享 任务，3: 新人集卡，4：首次集卡，5：邀请好友集卡，6：临时任务
    public String url;// www.baidu.com//按钮点击的地址
    public String canLottery;//"2"是否能有抽红包的机会（特殊商品没有）
}
