package com.ralrobex.lib_common.util;

/**
 * DensityUtil 的另一名称
 */
public class DisplayUtils extends DensityUtil {
}
