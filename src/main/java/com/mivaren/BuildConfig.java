package com.mivaren;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.mivaren";
  public static final String BUILD_TYPE = "release";
  public static final String CKVersionSDK = "22.3.23101001";
}
