/*
 * Share request body: a map holding only the "type" entry, with the presenter kept as a field.
 */
package com.ralrobex.lib_base.share;

import java.util.HashMap;

class ShareParams extends HashMap<String,Object> {

    final SharePresenter presenter;
    final String type;

    ShareParams(SharePresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;

        put("type", type);
    }
}
