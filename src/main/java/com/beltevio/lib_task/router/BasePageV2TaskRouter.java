/*
 * Uses the bean's route string directly as an ARouter path and opens it, passing the web URL as
 * the "rurl" string extra.
 */
package com.beltevio.lib_task.router;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltevio.lib_task.TaskRouterBean;

public class BasePageV2TaskRouter extends BaseTaskRouter {

    @Override
    public void finish(String webUrl) {
        TaskRouterBean taskRouterBean = getmTaskRouterBean();

        String router = taskRouterBean.getRouter();
        ARouter.getInstance().build(router).withString("rurl", webUrl).navigation();
    }
}
