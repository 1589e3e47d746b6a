package com.drarovio.supervision;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.drarovio.supervision";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "haidong";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "2.5.0";
  public static final String RESOURCE_SERVER_URL = "http://203.0.113.10:88";
  public static final String SERVER_URL = "http://203.0.113.10:8080";
}
