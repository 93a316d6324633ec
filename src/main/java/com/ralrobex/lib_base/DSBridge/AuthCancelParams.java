/*
 * Builds the map that a cancelled authorization reports: success is false and msg holds the
 * localized cancelled-authorization text from the application's resources.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.HashMap;

class AuthCancelParams extends HashMap<String, Object> {
    final H5AuthListener handler;

    AuthCancelParams(H5AuthListener handler) {
        super();
        this.handler = handler;
        this.put("success", false);
        this.put("msg", AppHolder.getApplication().getString(R.string.cancelled_authorization));
    }
}
