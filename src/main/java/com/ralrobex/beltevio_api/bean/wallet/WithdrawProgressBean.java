package com.ralrobex.beltevio_api.bean.wallet;

import com.ralrobex.lib_common.base.BaseBean;

/**
 * 提现进度；也作为提现列表的一项
 */
public class WithdrawProgressBean extends BaseBean {
    public int progress; //提现进度 0-100
    public String progress_scene_id; //进度满后全屏弹窗的广告场景id

    public String id; //提现档位id
    public double money; //提现金额
    public int coin; //所需金币
    /**
     * Only 0 means the tier can still be withdrawn; every other value counts as withdrawn.
     */
    public int times; //0：可提现 其他：已提现
}
