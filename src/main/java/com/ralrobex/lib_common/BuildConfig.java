package com.ralrobex.lib_common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrobex.lib_common";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "llxhz";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
