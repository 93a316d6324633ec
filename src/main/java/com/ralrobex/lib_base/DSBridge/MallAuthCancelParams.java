/*
 * Builds the cancelled-authorization map for the mall flow: success is false and msg is the
 * localized cancelled text; the listener is kept as a field.
 */
package com.ralrobex.lib_base.DSBridge;

import com.ralrobex.lib_common.R;
import com.ralrobex.lib_common.util.AppHolder;

import java.util.HashMap;

class MallAuthCancelParams extends HashMap<String, Object> {
    final MallAuthListener listener;
    MallAuthCancelParams(MallAuthListener listener) {
        super();
        this.listener = listener;
        this.put("success", false);
        this.put("msg", AppHolder.getApplication().getString(R.string.cancelled_authorization));
    }
}
