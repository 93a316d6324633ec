/*
 * Carries a task version, the game the tasks belong to and the task list. Task compares by value
 * over all seven of its string fields, with equals and hashCode kept in step.
 */
package com.ralrobex.beltevio_api.bean.game;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;

public class GameTaskBean extends BaseBean {

    public String taskVersion;
    public GameInfo gameInfo;
    public List<Task> taskList;

    public static class Task{
        public String btnText;
        public String rewardTitle;
        public String taskDesc;
        public String taskId;
        public String taskProgress;
        public String taskProgressTitle;
        public String taskStatus;

        /**
         * Two tasks are equal only when every field matches, with a null matching only null; a
         * subclass instance is never equal, since the classes must match exactly.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || Task.class != o.getClass()) return false;

            Task task = (Task) o;

            if (taskId != null ? !taskId.equals(task.taskId) : task.taskId != null) return false;
            if (taskDesc != null ? !taskDesc.equals(task.taskDesc) : task.taskDesc != null)
                return false;
            if (taskStatus != null ? !taskStatus.equals(task.taskStatus) : task.taskStatus != null)
                return false;
            if (rewardTitle != null ? !rewardTitle.equals(task.rewardTitle) : task.rewardTitle != null)
                return false;
            if (taskProgress != null ? !taskProgress.equals(task.taskProgress) : task.taskProgress != null)
                return false;
            if (taskProgressTitle != null ? !taskProgressTitle.equals(task.taskProgressTitle) : task.taskProgressTitle != null)
                return false;
            return btnText != null ? btnText.equals(task.btnText) : task.btnText == null;
        }

        /**
         * Combines the same seven fields as equals in 31-based polynomial order, with null
         * counting as 0. For example, with only btnText set to "a", every step stays 0 until the
         * last one, giving 97; larger results simply wrap on int overflow.
         */
        @Override
        public int hashCode() {
            int result = taskId != null ? taskId.hashCode() : 0;
            result = 31 * result + (taskDesc != null ? taskDesc.hashCode() : 0);
            result = 31 * result + (taskStatus != null ? taskStatus.hashCode() : 0);
            result = 31 * result + (rewardTitle != null ? rewardTitle.hashCode() : 0);
            result = 31 * result + (taskProgress != null ? taskProgress.hashCode() : 0);
            result = 31 * result + (taskProgressTitle != null ? taskProgressTitle.hashCode() : 0);
            result = 31 * result + (btnText != null ? btnText.hashCode() : 0);
            return result;
        }
    }
}
