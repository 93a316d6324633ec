package com.provider.lib_provider.base;

/**
 * App 前后台切换监听
 */
public interface ForegroundListener {

    /**
     * foreground is true on entering the foreground and false on leaving it.
     */
    void onForegroundChanged(boolean foreground);
}
