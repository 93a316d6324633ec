package com.beltevio.lib_task;

import android.text.TextUtils;

import com.ralrobex.beltevio_api.bean.AppTaskBean;
import com.beltevio.lib_task.router.BaseBindTaskRouter;
import com.beltevio.lib_task.router.BasePageTaskRouter;
import com.beltevio.lib_task.router.BasePageV2TaskRouter;
import com.beltevio.lib_task.router.BaseTaskRouter;
import com.beltevio.lib_task.router.WebTaskRouterImp;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 解析后台返回任务的工厂
 */
public class TaskFactory {
    private static final String TASK_AD = "ad";
    private static final String TASK_PAGEV2 = "page2";
    private static final String TASK_BIND = "bind";
    private static final String TASK_PAGE = "page";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static HashMap<String, Class<? extends BaseTaskRouter>> taskRouterMap = new HashMap<>();

    static {
        taskRouterMap.put(TASK_PAGE, BasePageTaskRouter.class);
        taskRouterMap.put(TASK_BIND, BaseBindTaskRouter.class);
        taskRouterMap.put(TASK_PAGEV2, BasePageV2TaskRouter.class);
    }

    public static ITaskRouter create(AppTaskBean.TaskData.Task task) {
        String url = task.url;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (url.startsWith(HTTP) || url.startsWith(HTTPS)) {
            return new WebTaskRouterImp(url);
        } else {
            String[] split = url.split("//");
            if (split.length < 3) {
                return null;
            }
            String type = split[1];
            String router = split[2];
            TaskRouterBean taskRouterBean = new TaskRouterBean(type, router, task);
            ITaskRouter instance = null;
            Class<? extends BaseTaskRouter> taskRouter = taskRouterMap.get(type);
            if (taskRouter == null) {
                return null;
            }
            try {
                instance = (ITaskRouter) taskRouter.newInstance();
                Method method = taskRouter.getMethod("setmTaskRouterBean", TaskRouterBean.class);
                method.invoke(instance, taskRouterBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

}
