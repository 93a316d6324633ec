package com.ralrobex.lib_common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Activity 工具
 */
public class ActivityUtils {

    /** 该 Activity 是否处于任务栈顶（前台） */
    public static boolean isForeground(Activity activity) {
        if (activity == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested. Newer Android versions return just this app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Compares class names, so any instance of the same Activity class counts as foreground.
        return top != null && activity.getClass().getName().equals(top.getClassName());
    }
}
