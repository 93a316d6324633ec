/*
 * Wallet page payload: the user, coin withdrawal options, ad entries, settings, card totals and
 * new-user info. coinWithdrawList and activeAdList start as empty ArrayLists, so a fresh bean has
 * them non-null until they are reassigned; settingList has no default and may stay null. The
 * nested classes are inner rather than static, so each instance belongs to an enclosing
 * WalletIndexBean.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class WalletIndexBean extends BaseBean {

    public UserBean user;

    // 金币提现功能需要的
    public List<WithdrawInfo> coinWithdrawList = new ArrayList<>();
    public String rankAlert; //活跃度排行榜提示
    public String wBindStatus; //是否又进行过绑定过 一次, 根据这个来判断是否显示【提现区域】
    public String todayCoin;//今日账户更新值
    public List<ActiveAd> activeAdList = new ArrayList<>();
    public String sceneId;
    public String sceneIdAlert;
    public int alertDisplayNum;

    //集卡提现功能需要的
    public int withdrawNewStatus; //是否有新的提现记录可展示
    public List<SettingList> settingList;// 设置列表
    public int inviteNewStatus; //邀请好友提现剩余次数

    public String withdrawSuccess; //最新提现成功到账的账户收到微信提示信息
    public int inviteBox; //好友助力宝箱数（0表示未完成，1表示可领取，2表示已领取）（惊喜提现条件完成）
    public CardInfo cardInfo; // 集卡信息
   public String enterAccount;//本日转入账户，元为单位

    public NewUser noviceOccupy;// 新手引导计划

    /**
     * Debug text covering only user, rankAlert and withdrawNewStatus; user prints through
     * UserBean.toString.
     */
    @Override
    public String toString() {
        return "WalletIndexBean{" +
                "user=" + user +
                ", rankAlert='" + rankAlert + '\'' +
                ", withdrawNewStatus='" + withdrawNewStatus + '\'' +
                '}';
    }

    /**
     * Non-static inner class: creating one with new needs an outer WalletIndexBean instance.
     */
    public class WithdrawInfo {
        public String id;
        public int coin;
        public int cash;
    }

    /**
     * Two int counters, both 0 on a fresh instance.
     */
    public class CardInfo {
        public int allCardNum;//总卡片数量
        public int todayCard;//今日集卡
    }

    public class ActiveAd { //常驻入口（热氧激励扩展广告位）参数
        public String adId;
        public int adSwitch;
        public String img;
        public String url;
    }

    public class NewUser {
        public int isShow;//是否是新手（0非新手,1新手）
        public int coin;//新手从第一次启动奖励的金钱
        public double cash;//新手用金币量兑奖得到的现金
        public int allColdTime;//任务要求的总冷却时间（秒）
        public int remainColdTime;//剩余的总冷却时间（秒）
    }



    public class SettingList {
        public String title;
        public String url;
        public String id; //表示flag的类型，如8表示开通手机流量监控提醒
        public String slotId; //广告位id
    }
}
