/*
 * Invite progress payload: invite text, reward text, invitee count, an int invite-code value and
 * an inviter list, plus a nested Share with title, description, icon and link.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * 邀请进度
 */
public class InviteHeaderBean extends BaseBean {

    public String invitation;
    public String inviteReward;
    public int pupilNum;
    public int usedInviteCode;
    public List<String> masterList;

    public Share share;

    public static class Share {
        public String title;
        public String desc;
        public String icon;
        public String url;
    }

}
