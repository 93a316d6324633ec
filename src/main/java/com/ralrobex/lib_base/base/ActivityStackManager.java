package com.ralrobex.lib_base.base;

import android.app.Activity;

import java.util.List;

/**
 * Activity 栈查询。
 * 栈本身由 {@link BaseApplication} 的生命周期回调（ActivityLifecycleTracker）维护，包括第三方（广告）页面，
 * 这里只负责读取。
 */
public final class ActivityStackManager {

    /**
     * Eager singleton with no state of its own; every call reads BaseApplication.
     */
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 栈顶（最后创建且未销毁）的 Activity；栈为空时返回当前 resumed 的 Activity，应用未初始化时返回 null
     */
    public Activity getTopActivity() {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return null;
        }
        List<Activity> stack = app.activityStack;
        if (stack == null || stack.isEmpty()) {
            return app.getActivity();
        }
        // The last element is taken as the top, so the stack list must stay in creation order.
        return stack.get(stack.size() - 1);
    }
}
