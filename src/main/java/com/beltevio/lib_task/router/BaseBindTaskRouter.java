/*
 * Passes finishing on to a router subclass, chosen by looking up the route string from the
 * TaskRouterBean in a static class map.
 */
package com.beltevio.lib_task.router;

import com.beltevio.lib_task.TaskRouterBean;

import java.util.HashMap;

public class BaseBindTaskRouter extends BaseTaskRouter {

    private static HashMap<String, Class<? extends BaseBindTaskRouter>> taskRouterMap = new HashMap<>();


    @Override
    public void finish(String webUrl) {
        TaskRouterBean taskRouterBean = getmTaskRouterBean();
        String router = taskRouterBean.getRouter();
        // Hand over to the router class registered for this route, if any
        Class<? extends BaseBindTaskRouter> clazz = taskRouterMap.get(router);
        if (clazz != null) {
            try {
                // Reflection needs the registered class to have a public no-argument constructor
                // and the public setter inherited from BaseTaskRouter; any failure is printed and
                // swallowed, so finish then does nothing.
                BaseBindTaskRouter mTaskRouter = clazz.newInstance();
                clazz.getMethod("setmTaskRouterBean",TaskRouterBean.class).invoke(mTaskRouter,taskRouterBean);
                mTaskRouter.finish(webUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
