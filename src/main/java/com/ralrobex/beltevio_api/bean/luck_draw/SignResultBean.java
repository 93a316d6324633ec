/*
 * Holds a sign result: the patch bonus item and a sign status string.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import com.ralrobex.lib_common.base.BaseBean;

public class SignResultBean extends BaseBean {

    public PatchBonusBean item;
    public String is_sign;
}
