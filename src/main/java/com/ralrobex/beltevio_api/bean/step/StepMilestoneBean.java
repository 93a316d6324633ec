package com.ralrobex.beltevio_api.bean.step;

import com.ralrobex.lib_common.base.BaseBean;

/**
 *     "next": {
 * "platform": "",  // chuanshanjia 1,2 广告走平台 gdt chuanshanjia
 * "codeId": "",  // 2的广告位id
 * "recordId": "",//活动记录id
 * "tips": "", //文案	 {steps} 替换{steps}走路步数}
 * "hasReward": // 1,2 是否调用广告奖励接口，默认 false,
 * "reward": //1,2 奖励金币数，范围来自 public->walkGiftRange，toFloat
 * },
 * "user":{
 * "userId":
 * "coin":
 * }
 */
public class StepMilestoneBean extends BaseBean {
    /**
     * Only next is mapped. The user block of the response has no field here.
     */
    public WalkConfigBean.StepMilestone next;
}
