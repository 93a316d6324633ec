package com.weltetro.module_turntable;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.weltetro.module_turntable";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "llxhz";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
