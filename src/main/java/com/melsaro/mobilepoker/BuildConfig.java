package com.melsaro.mobilepoker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melsaro.samplepoker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 2030011;
  public static final String VERSION_NAME = "2.3.0.11 Sample";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_NAME = "Sample";
  public static final String APP_VERSION = "2.3.0.11";
}
