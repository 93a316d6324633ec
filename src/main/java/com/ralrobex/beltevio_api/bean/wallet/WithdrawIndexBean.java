package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日提现首页（提现页 WithdrawActivity）
 */
public class WithdrawIndexBean extends BaseBean {
    public UserBean user; //当前用户信息
    /**
     * Starts as an empty list so callers can iterate without a null check, unless the response
     * sends an explicit null.
     */
    public List<WithdrawProgressBean> withdrawList = new ArrayList<>(); //提现档位（progress 为该档位的进度）
    public String wBindStatus; //是否绑定过微信 1：已绑定
    public String sceneId; //进入提现页的广告场景id
    public String sceneIdWithdraw; //提现成功后的广告场景id
    public String sceneIdGiftFlow; //领金币红包弹窗的信息流广告场景id
    public String sceneIdGiftVideo; //领金币红包弹窗的激励视频场景id
    public String sceneIdGiftClose; //关闭领金币红包弹窗时的广告场景id
    public String sceneIdRewardClose; //关闭领取成功弹窗时的广告场景id
}
