/*
 * Holds one card's data as public fields: images, ids, reward and status strings, a list of
 * scratch-area icons and a CardProgress with two counts.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * 详情
 */
public class AppCardBean extends BaseBean {
    public String belowCoverPic;
    public String bgPic;
    public String cardIcon;
    public String cardType;
    public String recordId;

    /**
     * money and reward are strings, so any arithmetic on them needs parsing first.
     */
    public String money;
    public String recordHash;
    public String rewardType;
    public String reward;
    public String coverPic;
    public String status;
    public String isHit;
    public String name;
    public String cardId;
    public String info;

    public String cdate; //刮卡领取时间
    public String skipUrl; //跳转
    public List<String> scratchAreaIcon;
    public CardProgress cardProgress;

    /**
     * A non-static inner class, so creating one in code needs an enclosing AppCardBean instance.
     */
    public class CardProgress {
        public int allCardNum;  //共X张
        public int scrapCardNum; //已刮X张
    }
}
