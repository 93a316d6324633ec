/*
 * Holds one patch prize's detail: reward strings, an int array of items, the box id and a
 * look-patch scene id.
 */
package com.ralrobex.beltevio_api.bean.luck_draw;

import com.ralrobex.lib_common.base.BaseBean;

public class PiecesDetailBean extends BaseBean {

    public String money;//奖励范围
    public String type;
    public String number;
    public String patch_number;
    public String title;
    public String url;
    public int[] item_list;
    public int item_id; //开宝箱接口的ID
    public String sceneIdPatchBonusLookPatch;
}
