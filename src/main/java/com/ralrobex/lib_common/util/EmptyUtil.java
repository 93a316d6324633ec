package com.ralrobex.lib_common.util;

import java.util.Collection;

/**
 * 判空工具
 */
public class EmptyUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** 所有对象都不为 null */
    public static boolean allNotNull(Object... objects) {
        // An explicit null array gives false; calling with no arguments gives true.
        if (objects == null) {
            return false;
        }
        for (Object object : objects) {
            if (object == null) {
                return false;
            }
        }
        return true;
    }
}
