/*
 * Invited-user list payload: a total count and two reward strings at the top level, then one Pupil
 * per invited user with identity, status, card counts and reward text, mostly as strings.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class InvitePupilListBean extends BaseBean {
    public int pupilNum;
    public String getReward;
    public String canGetReward;
    public List<Pupil> pupilList;

    public static class Pupil {
        public int loadingLength;
        public String uid;
        public String nickname;
        public String avatar;
        public String news;
        public String inviteStatus;
        public String scrapCardCount;
        public String stageCard;
        public String awardMoney;
        public String completeStatus;
        public String maxReward;
    }
}
