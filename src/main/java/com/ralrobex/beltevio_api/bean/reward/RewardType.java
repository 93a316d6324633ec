package com.ralrobex.beltevio_api.bean.reward;

/**
 * The reward kinds. DEF is the no-prize outcome.
 */
public enum RewardType {
    CASH,//福利
    GOLD,//金币
    DEF//谢谢
}
