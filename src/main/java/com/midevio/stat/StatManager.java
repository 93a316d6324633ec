package com.midevio.stat;

/**
 * 统计 SDK 的状态
 */
public class StatManager {

    /** 统计 SDK 是否已启动 */
    public static boolean sdkStarted;
}
