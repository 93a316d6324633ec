/*
 * Holds punch-in home data (make-up sign ad settings and counts, the current task, the treasure
 * box list and the grouped task lists) as plain public fields with no parcel support. Tasks are
 * grouped by time range in TaskList, and currentTask reuses the same TaskData type.
 */
package com.ralrobex.beltevio_api.bean.punch_in;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class PunchInIndexBean extends BaseBean {
    public MendAd mendAd;  // 补签广告配置
    public int mendNum; // 本月已补签次数
    public int usableMendNum; // 本月可补签次数
    public TaskList.TaskData currentTask; // 当前任务，未开始状态下显示下一场任务；
    public String nextTaskTime; // 当前任务开始时间，若处于任务执行中或者cd中，则为null；
    public List<BoxData> boxData; // 宝箱列表数据；
    /**
     * Each entry is one time range with its own TaskData list, so a single task is reached as
     * taskList.get(i).taskData.get(j).
     */
    public List<TaskList> taskList; // 已开始的任务列表；
    public int allTaskNum; // 当前所有任务总数；
    public int completeNum; // 完成任务数；
    public int refreshTime; // 刷新时间，刷新数据使用。

    public static class MendAd {
        public int adSwitch; // 是否开启广告，0-否，1-是
        public String codeId; //  广告codeId
        public String adType;
    }

    public static class BoxData {
        public int isReceive; // 是否领取哟，0-否，1-是
        public int stage; // 当前箱子阶段，1~6
    }

    public static class TaskList {
        public String timeRangeName; // 当前任务时间段
        public List<TaskData> taskData; // 任务列表数据

        public static class TaskData {
            public String startTime;  // 开始时间
            public String endTime; // 结束时间
            public String taskId; // 任务ID
            public String taskName; // 任务名
            public int taskStatus;
            public String timeRange;
        }
    }
}
