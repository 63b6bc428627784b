package com.lorlelio.driver3;

/**
 * Build constants of the app; VERSION_CODE must match android:versionCode in the manifest.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorlelio.driver3";
  public static final int VERSION_CODE = 126;
  public static final String VERSION_NAME = "1.099";
}
