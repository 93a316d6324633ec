/*
 * Builds the failure map for the mall flow: success is false, and msg appends the throwable's
 * message to the localized failure text, so error must be non-null.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.HashMap;

class MallAuthErrorParams extends HashMap<String, Object> {
    final Throwable error;
    final MallAuthListener listener;

    MallAuthErrorParams(MallAuthListener listener,Throwable error) {
        super();
        this.listener = listener;
        this.error = error;
        this.put("success", false);
        this.put("msg", AppHolder.getApplication().getString(R.string.failed_authorization)+error.getMessage());
    }
}
