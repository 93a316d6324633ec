/*
 * Mutable result record for an identifier lookup: callers fill in the public fields, and toJson
 * writes them into a JSONObject.
 */
package com.midevio.stat.oaid;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidHolder {
    public boolean supported;

    public int errorCode;
    public long takeMs;

    public String oaid;
    public String vaid;
    public String aaid;

    public static boolean setSupported(OaidHolder holder, boolean supported) {
        holder.supported = supported;
        return supported;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("errorCode", errorCode);
        obj.put("isSupported", supported);

        // A null id leaves its key out of the JSON, because put with a null value removes the
        // mapping.
        obj.put("oaid", oaid);
        obj.put("vaid", vaid);
        obj.put("aaid", aaid);
        obj.put("takeMs", takeMs);

        return obj;
    }
}
