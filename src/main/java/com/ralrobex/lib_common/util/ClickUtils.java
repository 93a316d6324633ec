package com.ralrobex.lib_common.util;

import android.view.View;

/**
 * All state is static and shared by every view and by both isDoubleClick and isMultiClick; nothing
 * is synchronized.
 */
public class ClickUtils {

    /**
     * 最近一次点击的时间
     */
    private static long lastClickTime;
    /**
     * 点击间隔，小于该间隔的点击才能算入连续点击
     */
    private static long clickInterval = 1000L;
    /**
     * 记录上一次点击的id，如果id相同才算一次双击
     */
    private static int lastViewId = -1;
    /**
     * 点击总数
     */
    private static int clickCount = 0;

    /**
     * 是否双击（以分组id/"-1"进行处理）：
     * 等效为: isDoubleClick(-1)
     *
     * @return true:双击
     */
    public static boolean isDoubleClick() {
        return isDoubleClick(-1, clickInterval, true);
    }

    /**
     * 获取ViewId，没有id时使用hashCode
     *
     * @param view 控件
     */
    private static int getViewId(View view) {
        // A null view maps to -1, the same group as the no-argument isDoubleClick. A view without
        // an id uses hashCode, so each instance is its own group.
        int id = -1;
        if (view != null) {
            id = view.getId();
            if (id==View.NO_ID) {
                id = view.hashCode();
            }
        }
        return id;
    }

    /**
     * 是否双击（以view.id为依据）
     *
     * @param view 控件
     * @return true:双击
     */
    public static boolean isDoubleClick(View view) {
        return isDoubleClick(view, clickInterval);
    }

    /**
     * 是否双击（以view.id为依据）
     *
     * @param view     控件
     * @param interval 双击间隔，小于该间隔的两次点击算作双击
     * @return true:双击
     */
    public static boolean isDoubleClick(View view, long interval) {
        return isDoubleClick(view, interval, true);
    }

    /**
     * 是否双击（以view.id为依据）
     *
     * @param view             控件
     * @param interval         双击间隔，小于该间隔的两次点击算作双击
     * @param focusSingleClick false:双击后清除上次点击时间
     * @return true:双击
     */
    public static boolean isDoubleClick(View view, long interval, boolean focusSingleClick) {
        int viewId = getViewId(view);
        return isDoubleClick(viewId, interval, focusSingleClick);
    }

    /**
     * 是否双击（以分组id/"-1"进行处理）
     *
     * @param viewId 控件ID
     * @return true:双击
     */
    public static boolean isDoubleClick(int viewId) {
        return isDoubleClick(viewId, clickInterval);
    }

    /**
     * 是否双击（以分组id/"-1"进行处理）
     *
     * @param viewId   控件ID
     * @param interval 双击间隔，小于该间隔的两次点击算作双击
     * @return true:双击
     */
    public static boolean isDoubleClick(int viewId, long interval) {
        return isDoubleClick(viewId, interval, true);
    }

    /**
     * 是否双击（以分组id/"-1"进行处理）
     *
     * @param viewId           控件ID
     * @param interval         双击间隔，小于该间隔的两次点击算作双击
     * @param focusSingleClick false:双击后清除上次点击时间
     * @return true:双击
     */
    public static boolean isDoubleClick(int viewId, long interval, boolean focusSingleClick) {

        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        long lastTime = lastClickTime;
        // Needs the same id, an earlier recorded click and a gap under interval. With 1000 ms:
        // clicks at t and t+800 give true; t+1200 gives false and restarts timing.
        boolean originDoubleClick = (lastViewId == viewId && lastTime > 0 && timeInterval < interval);
        if (originDoubleClick) {
            // With false the timer resets, so a third quick click counts as a new first click.
            // With true the time stays, so later clicks within interval of the first also return
            // true.
            if (!focusSingleClick) {
                lastClickTime = 0;
            }
            LogUtil.debug(" ----- double click --------");
            return true;
        } else {
            // Only a non-double click becomes the new reference point.
            lastClickTime = currentTime;
            lastViewId = viewId;
        }

        return false;
    }


    /**
     * 是否多次点击
     *
     * @param defineCount    目标点击次数
     * @param currentClickId 判断是不是当前控件的点击
     * @return 是否多次点击
     */
    public static boolean isMultiClick(int defineCount, View currentClickId) {
        int viewId = getViewId(currentClickId);
        long currentTime = System.currentTimeMillis();
        // The first click sets clickCount to 0 and each quick repeat on the same view adds one, so
        // true comes on the defineCount-th click. With 5, clicks one to five give counts 0 to 4,
        // true at the fifth only.
        if (viewId == lastViewId && Math.abs(currentTime - lastClickTime) <= clickInterval) {
            lastClickTime = currentTime;
            lastViewId = viewId;
            clickCount++;
            return clickCount == defineCount - 1;
        } else {
            clickCount = 0;
            lastClickTime = currentTime;
            lastViewId = viewId;
            return false;
        }
    }

}
