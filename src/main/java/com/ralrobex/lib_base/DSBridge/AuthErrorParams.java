/*
 * Builds the map for a failed authorization: success is false, and msg is the localized failure
 * text with the throwable's message appended directly, with no separator.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.HashMap;

class AuthErrorParams extends HashMap<String, Object> {
    final Throwable error;
    final H5AuthListener handler;

    AuthErrorParams(H5AuthListener handler,Throwable error) {
        super();
        this.handler = handler;
        this.error = error;
        this.put("success", false);
        // The error must be non-null, since getMessage is called on it here.
        this.put("msg", AppHolder.getApplication().getString(R.string.failed_authorization)+error.getMessage());
    }
}
