package com.ralrobex.lib_common.listener;

/**
 * 三方授权回调的空实现（AuthListenerAdapter 的另一名称）
 */
public class SimpleAuthListener extends AuthListenerAdapter {
}
