package com.ralrobex.lib_common.util;

/**
 * ToastUtils 的旧名
 */
public class ToastUtil extends ToastUtils {
}
