/*
 * Holds a task page: sign-in state and a coin count, an AdvertList of three ad slots, progress
 * stages, and TaskData split into newUser and everyDay task lists. Task is the only type with
 * behavior. Its equals and hashCode use the same twelve fields and leave out coolingTime and
 * lastLookTime. So two copies that differ only in those two values count as equal and hash alike,
 * and List.contains or a HashSet treats them as the same task.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;
import java.util.Objects;

public class AppTaskBean extends BaseBean {

    /**
     * hasSigned, signCoin and completeNum read false, 0 and 0 when unset.
     */
    public boolean hasSigned; //今日是否签到
    public int signCoin; //签到金币
    public String nextCashMsg; //距离下次提现
    public int completeNum;    //完成任务数量
    /**
     * "adSwitch": "1"  //0自投1腾讯2百度3字节
     */
    public AdvertList advertList;
    public TaskData taskData;
    public List<TaskProgress> progressList;

    public static class TaskProgress {
        public int stage; //任务id
        public String reward; //奖励数量
        public int isCanReceive; //是否可以领取 1 可以 0不可以
        public int isReceive; //是否已领取 1领取 0没领取
        public String img;
    }

    public static class TaskData {
        public List<Task> newUser;
        public List<Task> everyDay;

        /**
         * Static nested class, so it can be created without an AppTaskBean instance, as
         * CustomProtocolBean does when it holds one.
         */
        public static class Task {
            public String taskId;
            public String taskName;
            public String title;
            public String rewardType;
            public String type;
            public String reward;
            public String icon;
            public String button_text;
            public String display_money;
            public String content;
            public int taskStatus; //任务状态 0为未开始或未完成  1、已完成(可以领取)
            public String url;
            /**
             * Left out of equals and hashCode, so a changing countdown does not make two otherwise
             * identical tasks unequal.
             */
            public int coolingTime; //倒计时 单位(秒)
            //记录上次查看任务的时间默认为0
            public int lastLookTime = 0;

            /**
             * The getClass check means a subclass instance never equals a Task. Objects.equals
             * treats two null strings as equal, so missing fields on both sides still match.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || Task.class != o.getClass()) return false;
                Task task = (Task) o;
                return taskStatus == task.taskStatus &&
                        Objects.equals(taskId, task.taskId) &&
                        Objects.equals(title, task.title) &&
                        Objects.equals(type, task.type) &&
                        Objects.equals(taskName, task.taskName) &&
                        Objects.equals(rewardType, task.rewardType) &&
                        Objects.equals(reward, task.reward) &&
                        Objects.equals(content, task.content) &&
                        Objects.equals(button_text, task.button_text) &&
                        Objects.equals(url, task.url) &&
                        Objects.equals(icon, task.icon) &&
                        Objects.equals(display_money, task.display_money);
            }

            @Override
            public int hashCode() {
                // Folds the same twelve fields as equals into a multiply-by-31 chain, with each
                // null string counting as 0, so equal tasks always get equal hashes. For example,
                // with every string null and taskStatus 1, the result stays 0 through url, becomes
                // 1 at taskStatus, 31 after icon and 961 after display_money. Overflow wraps
                // silently in int arithmetic.
                int result = taskId != null ? taskId.hashCode() : 0;
                result = 31 * result + (title != null ? title.hashCode() : 0);
                result = 31 * result + (type != null ? type.hashCode() : 0);
                result = 31 * result + (taskName != null ? taskName.hashCode() : 0);
                result = 31 * result + (rewardType != null ? rewardType.hashCode() : 0);
                result = 31 * result + (reward != null ? reward.hashCode() : 0);
                result = 31 * result + (content != null ? content.hashCode() : 0);
                result = 31 * result + (button_text != null ? button_text.hashCode() : 0);
                result = 31 * result + (url != null ? url.hashCode() : 0);
                // The position of each field in the chain matters: moving taskStatus changes every
                // hash, but equal objects still agree.
                result = 31 * result + taskStatus;
                result = 31 * result + (icon != null ? icon.hashCode() : 0);
                result = 31 * result + (display_money != null ? display_money.hashCode() : 0);
                return result;
            }
        }
    }

    //底部广告位
    public static class AdvertList {
        /**
         * The three slot classes share img, adSwitch, adId and url, and only TaskBottom adds
         * splashType, app_id and code_id. Here adSwitch is an int, while AdInfo keeps it as a
         * string.
         */
        public static class TaskSign {
            public String img;
            public int adSwitch;
            public String adId;
            public String url;
        }

        public static class TaskBanner {
            public String img;
            public int adSwitch;
            public String adId;
            public String url;
        }

        public static class TaskBottom {
            public String img;
            public int adSwitch;
            public String adId;
            public String url;
            public String splashType;
            public String app_id;
            public String code_id;
        }

        /**
         * Each slot is null when unset.
         */
        public TaskSign task_sign;
        public TaskBanner task_banner;
        public TaskBottom task_bottom;
    }
}
