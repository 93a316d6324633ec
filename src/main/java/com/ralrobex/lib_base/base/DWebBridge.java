/*
 * Base for dsbridge web bridges. It holds weak references to the activity and the web view so the
 * bridge does not keep them alive, and it converts between JSON arguments and maps.
 */
package com.ralrobex.lib_base.base;

import android.app.Activity;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class DWebBridge {

    public WeakReference<Activity> activityRef;
    protected WeakReference<DWebView> webViewRef;

    public DWebBridge(Activity activity, DWebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
    }

    /**
     * Parses o.toString() as a JSON object into a String-to-Object map. A parse failure, null
     * input or JSON null all give an empty mutable map.
     */
    protected Map<String, Object> parseParams(Object o) {
        Map<String, Object> params;
        try {
            params = new Gson().fromJson(o.toString(), new MapTypeToken(this).getType());
        } catch (Exception e) {
            e.printStackTrace();
            params = null;
        }

        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public <K, V> String toJsonString(Map<K, V> map) {
        String result;
        try {
            // If the JSONObject cannot be built or serialized, "" is returned instead.
            result = new JSONObject(map).toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }
}
