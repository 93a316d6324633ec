package com.ralrobex.beltevio_api;

import com.ralrobex.beltevio_api.bean.main.FlowStageBean;

/**
 * 新人红包引导流程的状态
 */
public class FlowState {

    /** 当前阶段的配置 */
    public static FlowStageBean flowStageBean;

    /** 流程是否已结束 */
    public static boolean flowEnded;
}
