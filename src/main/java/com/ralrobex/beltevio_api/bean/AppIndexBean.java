/*
 * Groups the data for one index screen as nested public fields: a user, three floating ad slots, a
 * welcome block, and a list of cards that each hold a list of blocks. Most flags and amounts are
 * strings. Counts such as distributeTime, curBatchNum, lockNum, unlockNum, displayNum and cardCnt
 * are ints, which read 0 when unset. None of the classes holds logic.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class AppIndexBean extends BaseBean {

    public UserBean user;
    public BuoyAd buoyAd;
    public String authStyle; //签到按钮样式 1、首次登录手机号获取提示，2编辑状态手机号，3、今日打卡
    public String scratchType; //也是要显示金币提现转动的许愿池的样式开关，0：无许愿池，1：不需要提现金额开启，2：1分钱提现开启

    public String sceneIdToStay; //刮卡完成额外挽留弹窗-挽留
    public String toStayCoin; //刮卡完成额外挽留弹窗-金币
    public String cancelAlert; //刮卡完成额外挽留弹窗-挽留

    public String passNoviceGuide; // 判断新手引导是否完结：0 ：没有完成，1：完成
    /**
     * An unset value reads 0, which the note treats as immediate.
     */
    public int distributeTime; //多久之后才能分发0:立即
    public Welcome welcome;

    public String endlessCardStyle; //无限刮卡样式
    public String rankReward; // 手机号状态下排行榜按钮展示 1:关闭2:打开(无则打开)
    public int curBatchNum; //当前批次解锁的卡片数量
    public List<CardInfo> list;

    /**
     * BuoyAd, BuoyAdInfo, CardInfo, Block and Welcome are inner, not static, classes, so each
     * instance is tied to an enclosing object.
     */
    public class BuoyAd {
        public BuoyAdInfo cardFloatBottom;
        public BuoyAdInfo cardListBuoyOne;
        public BuoyAdInfo cardListBuoyTwo;

        public class BuoyAdInfo {
            public String img;
            public String url;
            public String adId;
            public String adSwitch;
        }
    }

    public class CardInfo {
        public String name;
        public String tips;
        public String img;
        public String url;
        public String orderNum;
        public String money;
        public String awardType;
        public String itemType;
        public String itemId;
        public int lockNum; //解锁卡片剩下次数
        public String isLock;
        public int unlockNum;
        public String style;
        /**
         * Block repeats most CardInfo fields at a finer level; the list is null when unset.
         */
        public List<Block> blocks;

        public class Block {
            public String name;
            public String tips;
            public String img;
            public String url;
            public String awardType;
            public String itemType;
            public String itemId;
            public String money;
        }
    }

    public class Welcome {
        public boolean hasSigned; //今日是否签到
        public String img;
        public String adId;
        public String url;
        public int displayNum; //展示广告 需要展示的次数
        public int cardCnt; //需要解锁的卡片数量
    }


}
