package com.ralrobex.lib_common.route;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * 路由表注册：做 arouter-register 构建插件在设备包里做的事——把各模块生成的
 * ARouter$$Root/Providers/Interceptors 类交给 LogisticsCenter.register（不再扫描 dex）。
 * 须在 ARouter.init 之前调用；不在包里的模块由 LogisticsCenter 记日志后跳过。
 */
public class RouteRegistry {

    /**
     * Full names look like ARouter$$Root$$lib_user, built as prefix + kind + module.
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    /** 各模块名（arouter 的 AROUTER_MODULE_NAME） */
    private static final String[] MODULES = {"arouterapi", "lib_api", "lib_base", "lib_report", "lib_um", "lib_oaid2",
            "lib_user", "lib_common_ad2", "module_main", "module_step", "module_wallet", "module_welfare",
            "module_luck_draw", "module_turntable", "module_wifi"};

    public static void register() {
        try {
            // register is not public API, so it is reached by reflection. A missing or renamed
            // method becomes an IllegalStateException at startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : MODULES) {
                for (String kind : new String[]{"Root$$", "Providers$$", "Interceptors$$"}) {
                    String className = ROUTES + kind + module;
                    // Modules or kinds without a generated class are skipped, so the list may name
                    // modules absent from this build.
                    if (exists(className)) {
                        register.invoke(null, className);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter register", e);
        }
    }

    private static boolean exists(String className) {
        try {
            // initialize=false checks that the class exists without running its static
            // initializers.
            Class.forName(className, false, RouteRegistry.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
