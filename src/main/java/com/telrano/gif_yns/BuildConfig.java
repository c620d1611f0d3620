package com.telrano.gif_yns;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sad.DP.pictures";
  public static final String BUILD_TYPE = "release";

  // Fields from default config.
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "3.0";
}
