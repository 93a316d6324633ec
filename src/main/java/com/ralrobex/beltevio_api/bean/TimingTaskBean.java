package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

/**
 * Timed task list payload; each Task carries path strings, alert text, a remaining count as text,
 * an int reward, an id and a reward type.
 */
public class TimingTaskBean extends BaseBean {

    public List<Task> taskList;

    public static class Task {

        public String regexPath;
        public String completeAlert;
        public String remainNum;
        public int reward;
        public String taskId;
        public String timingPath;
        public String rewardType; // 金币奖励类型，空的情况按照金币处理奖励数，coin：按照金币奖励，cash：按照现金奖励
    }
}
