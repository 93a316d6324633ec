package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.io.Serializable;

/**
 * 邀请页信息
 */
public class InviteBean extends BaseBean {

    public ShareBean share; //分享信息

    /**
     * 分享信息（刮卡红包、提现页等也下发此结构）
     */
    public static class ShareBean implements Serializable {
        /**
         * ShareBean is Serializable, so any field added must be serializable too; the current four
         * are all Strings.
         */
        public String title;
        public String desc;
        public String icon;
        public String url;
    }
}
