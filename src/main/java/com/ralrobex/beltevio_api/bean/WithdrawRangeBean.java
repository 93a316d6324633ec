/*
 * Withdraw page payload: the user, a list of WithdrawLimitBean rules, introduction and binding
 * texts, and two binding-detail inner classes. WBindInfo holds name, avatar and full name, and
 * ABindInfo holds account and name.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class WithdrawRangeBean extends BaseBean {

    public UserBean user;
    //提现限制
    public List<WithdrawLimitBean> withdrawLimit;
    //提现说明
    public String withdrawIntroduce;
    //支付宝注册地址
    public String aRegisterUrl;
    public String newUserPrompt;  //是否为新用户（0表示否，1表示是）
    public InviteBean.ShareBean share;
    public ABindInfo aBindInfo; //支付宝绑定参数
    public WBindInfo wBindInfo; //微信绑定参数
    public String pageStyle;  //待定参数（可忽略）
    public String bindIntroduceUrl; //说明html地址
    public String apShow;  //支付宝是否已经绑定过（0为未绑定，1为已绑定）--这个参数可定不同阶段显示不同的审核文案，即信息状态（审核中，审核失败，审核成功）

    /**
     * Inner, not static: instances need an enclosing WithdrawRangeBean.
     */
    public class WBindInfo {
        public String name;
        public String avatar;
        public String completeName;
    }

    public class ABindInfo {
        public String account;
        public String name;
    }
}
