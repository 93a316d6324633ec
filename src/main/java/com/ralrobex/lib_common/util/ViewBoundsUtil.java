package com.ralrobex.lib_common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 视图边界工具
 */
public class ViewBoundsUtil {

    /** child 在 parent（其祖先）中的位置，计入沿途各层的平移 */
    public static Rect getRelativeRect(ViewGroup parent, View child) {
        Rect result = new Rect();
        Rect hitRect = new Rect();
        View view = child;
        while (view != parent && view != null) {
            // The hit rect is in the parent's coordinates and includes translation.
            view.getHitRect(hitRect);
            result.offset(hitRect.left, hitRect.top);
            view = (View) view.getParent();
            if (view != parent && view != null) {
                // The scroll of each level in between is subtracted, but the scroll of parent
                // itself is not.
                result.offset(-view.getScrollX(), -view.getScrollY());
            }
        }
        // The size is the child's unscaled size.
        result.right = result.left + child.getWidth();
        result.bottom = result.top + child.getHeight();
        return result;
    }
}
