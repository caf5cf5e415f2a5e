package com.lh.bconnect;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lh.bconnect";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.3.6.0";
  public static final int VERSION_CODE = 1269;
}
