/*
 * Reads a text file from the app's assets into one string.
 */
package com.ralrobex.lib_common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetUtils {
    public static String readAssetFile(String name, Context mContext) {
        StringBuilder strBuffer = new StringBuilder();
        try {
            AssetManager mAssetManager = mContext.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(mAssetManager.open(name)));
            String line = "";
            while ((line = bf.readLine()) != null) {
                // Line breaks are dropped, so lines are joined end to end. Any failure, such as a
                // missing asset, returns whatever was read so far, which may be an empty string.
                strBuffer.append(line);
            }
        } catch (Exception ignored) {
        }
        return strBuffer.toString();
    }
}
