/*
 * Maps fixed route names to page router subclasses. On finish it creates the subclass that matches
 * the bean's route, copies the bean into it and calls its finish. A route with no entry in the map
 * does nothing.
 */
package com.beltevio.lib_task.router;

import com.beltevio.lib_task.TaskRouterBean;

import java.util.HashMap;

public class BasePageTaskRouter extends BaseTaskRouter {
    private static HashMap<String, Class<? extends BasePageTaskRouter>> taskRouterMap = new HashMap<>();

    static {
        // Each registered class overrides finish with its own navigation, so the passed-on call
        // does not loop back into this lookup; route "tbk_index", for example, ends in
        // PageTBKTaskRouter calling toTbkPage.
        taskRouterMap.put("index", PageCardTaskRouter.class);
        taskRouterMap.put("tbk_index", PageTBKTaskRouter.class);
        taskRouterMap.put("free_buy", PageFreeBugTaskRouter.class);
        taskRouterMap.put("new_walk", PageNewTaskRouter.class);
    }


    @Override
    public void finish(String webUrl) {
        TaskRouterBean taskRouterBean = getmTaskRouterBean();
        String router = taskRouterBean.getRouter();
        // Hand over to the page router class registered for this route, if any
        Class<? extends BasePageTaskRouter> clazz = taskRouterMap.get(router);
        if (clazz != null) {
            try {
                BasePageTaskRouter mTaskRouter = clazz.newInstance();
                clazz.getMethod("setmTaskRouterBean",TaskRouterBean.class).invoke(mTaskRouter,taskRouterBean);
                mTaskRouter.finish(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
