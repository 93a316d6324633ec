package com.ralrobex.lib_common.share;

import com.ralrobex.lib_common.listener.AuthListenerAdapter;

/**
 * 分享/授权回调的空实现（AuthListenerAdapter 的另一名称）
 */
public class BaseShareAuthListener extends AuthListenerAdapter {
}
