/*
 * Compile-time constants for this build: debug off, release build type, channel, package name, and
 * version code and name.
 */
package com.ralrobex.beltevio_api;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralrobex.beltevio_api";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "llxhz";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
