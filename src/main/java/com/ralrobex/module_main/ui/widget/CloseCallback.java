/*
 * One-method callback that receives a single boolean flag on close.
 */
package com.ralrobex.module_main.ui.widget;

public interface CloseCallback {
    void onClose(boolean adSuccess);
}
