package com.ralrobex.beltevio_api.bean.task;

import com.ralrobex.lib_common.base.BaseBean;
import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.List;

/**
 * 福利中心
 */
public class WelfareBean extends BaseBean {
    public AdInfo adBanner; //顶部banner广告 adSwitch 为 "1" 时显示
    public List<AdInfo> gameList; //运营位
    public List<Task> dailyTask; //推荐活动
    public List<Task> tmpActive; //限时任务

    public static class Task {
        public String adId; //运营位id
        public String img; //图标
        public String title; //标题
        public String info; //描述
        public String award; //奖励文案
        public String url; //跳转链接
        /**
         * Compared as a string, not a boolean. Only "1" shows the hot tag; any other value, null
         * included, shows none.
         */
        public String isHot; //1：显示火热标签
    }
}
