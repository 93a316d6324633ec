package com.provider.lib_provider.main;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 主模块服务
 */
public interface MainProvider extends IProvider {

    void toTbkPage();

    void toCardPage();


    /**
     * Returns a class name as a String, so callers can refer to it without importing the class.
     */
    String getMainActivityName();
}
