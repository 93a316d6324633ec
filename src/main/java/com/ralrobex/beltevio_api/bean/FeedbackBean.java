/*
 * Holds two strings, qq and uid, as fields with no logic.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

public class FeedbackBean extends BaseBean {

    public String qq; //跳转到这个qq
    public String uid; //意见反馈id
}
