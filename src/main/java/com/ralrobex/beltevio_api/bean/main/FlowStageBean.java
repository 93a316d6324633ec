/*
 * Response holder for a flow stage: stage number, cash reward list and two red-bag videos, each
 * with close time and scene id.
 */
package com.ralrobex.beltevio_api.bean.main;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class FlowStageBean extends BaseBean {
    public int stage;
    public List<String> cashRewardList;
    public RedBagVideo redBagVideo1;
    public RedBagVideo redBagVideo2;

    public static class RedBagVideo {
        public int closeTime;
        public String sceneId;
    }
}
