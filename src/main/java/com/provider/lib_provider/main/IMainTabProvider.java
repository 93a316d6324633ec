package com.provider.lib_provider.main;

/**
 * 主页 Tab 信息
 */
public interface IMainTabProvider {

    /**
     * @param rUrl tab 对应页面 path
     * @return tab 在屏幕上的中心 x 坐标
     */
    int getTabCenterX(String rUrl);
}
