/*
 * Holds a list of Task entries, each with ids, text, an image, a url, two int counters and an end
 * flag. Task overrides equals and hashCode over the same eight fields, so tasks with matching
 * values compare equal and hash alike in lists and sets.
 */
package com.ralrobex.beltevio_api.bean;

import com.ralrobex.lib_common.base.BaseBean;

import java.util.List;
import java.util.Objects;

/**
 * 看点赚的
 */
public class DDZListBean extends BaseBean {

    public List<Task> taskList;

    /**
     * A non-static inner class: the Task.class check in equals matches instances from any
     * enclosing DDZListBean.
     */
    public class Task {
        public String taskId;
        public String title;
        public String introduce; //描述
        public String img;
        public int completeNum; //已完成任务数
        public int limitValue; //任务总数

        public String url;
        public String isEnd; //0,未完结 1、已完结

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // A subclass instance never equals a Task. Objects.equals treats two null strings as
            // equal.
            if (o == null || Task.class != o.getClass()) return false;
            Task task = (Task) o;
            return completeNum == task.completeNum &&
                    limitValue == task.limitValue &&
                    Objects.equals(taskId, task.taskId) &&
                    Objects.equals(introduce, task.introduce) &&
                    Objects.equals(img, task.img) &&
                    Objects.equals(url, task.url) &&
                    Objects.equals(title, task.title) &&
                    Objects.equals(isEnd, task.isEnd);
        }

        @Override
        public int hashCode() {
            // Combines the eight fields with multiply-by-31, counting each null string as 0. For
            // example, with every string null, completeNum 1 and limitValue 0, the result goes 1,
            // 31, 961, 29791, then 923521, 28629151 and finally 887503681.
            int result = taskId != null ? taskId.hashCode() : 0;
            result = 31 * result + completeNum;
            result = 31 * result + (introduce != null ? introduce.hashCode() : 0);
            result = 31 * result + (img != null ? img.hashCode() : 0);
            result = 31 * result + limitValue;
            result = 31 * result + (url != null ? url.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (isEnd != null ? isEnd.hashCode() : 0);
            return result;
        }
    }
}
