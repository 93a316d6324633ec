/*
 * Gson type token for Map<String, Object>, used by DWebBridge.parseParams; host is only stored.
 */
package com.ralrobex.lib_base.base;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, Object>> {

    final DWebBridge host;

    MapTypeToken(DWebBridge host) {
        this.host = host;
    }
}
