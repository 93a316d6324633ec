/*
 * Holds the title and description returned for a bonus-to-cash result.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import com.ralrobex.lib_common.base.BaseBean;

public class Bonus2CashResultBean extends BaseBean {

    public String title;
    public String desc;

}
