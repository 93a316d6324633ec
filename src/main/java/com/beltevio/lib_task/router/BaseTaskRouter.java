/*
 * Holds the TaskRouterBean that subclasses read in finish; it must be set before finish runs,
 * because the routers call getRouter on it directly.
 */
package com.beltevio.lib_task.router;

import com.beltevio.lib_task.ITaskRouter;
import com.beltevio.lib_task.TaskRouterBean;

public abstract class BaseTaskRouter implements ITaskRouter {
    private TaskRouterBean mTaskRouterBean;

    public TaskRouterBean getmTaskRouterBean() {
        return mTaskRouterBean;
    }

    public void setmTaskRouterBean(TaskRouterBean mTaskRouterBean) {
        this.mTaskRouterBean = mTaskRouterBean;
    }
}
