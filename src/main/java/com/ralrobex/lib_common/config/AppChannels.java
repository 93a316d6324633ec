/*
 * Holds five channel name strings; as compile-time constants they are inlined into referencing
 * classes, which need recompiling after edits.
 */
package com.ralrobex.lib_common.config;

/**
 * 渠道包名称
 */
public class AppChannels {
    public static final String ralroBex = "RalroBex";
    public static final String guaBaoApp = "GuaBaoApp";
    public static final String tianGuaApp = "TianGuaApp";
    public static final String huiXiaoErApp = "HuiXiaoErApp";
    public static final String hyhbbApp = "HyhbbApp";
}
