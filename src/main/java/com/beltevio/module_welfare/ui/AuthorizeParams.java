/*
 * Builds the tracking parameter map for the authorization event on the index path, filled once in
 * the constructor.
 */
package com.beltevio.module_welfare.ui;

import java.util.HashMap;

/**
 * 授权埋点参数
 */
class AuthorizeParams extends HashMap<String, String> {
    final WelfareFragment fragment;

    AuthorizeParams(WelfareFragment fragment) {
        this.fragment = fragment;

        put("path", "index");
        put("slot_id", "authorize");
    }
}
