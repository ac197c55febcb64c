package com.torbezo.mars.dowhat2020;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torbezo.mars.dowhat2020";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sampleHotel";
  public static final String APLAYZ_URL = "https://api.example:51101";
  public static final boolean USE_TEST_MODE = false;
}
