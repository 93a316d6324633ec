/*
 * Single-method contract whose boolean result reports whether a back press was handled.
 */
package com.ralrobex.lib_base.base;

public interface BackPressHandler {

    boolean handleBackPress();
}
