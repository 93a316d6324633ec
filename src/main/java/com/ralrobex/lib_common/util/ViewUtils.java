package com.ralrobex.lib_common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图工具
 */
public class ViewUtils {

    /** view 在 parent（其祖先）坐标系中的位置 */
    public static Rect getLocationRect(ViewGroup parent, View view) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        // This throws IllegalArgumentException if view is not a descendant of parent.
        parent.offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }
}
