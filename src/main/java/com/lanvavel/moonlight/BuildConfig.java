package com.lanvavel.moonlight;

import java.util.Date;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvavel.moonlight.ethan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ethanProduction";
  public static final String FLAVOR_vampire = "ethan";
  public static final String FLAVOR_environment = "production";
  public static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
  public static final boolean INTERNAL_BUILD = false;
  public static final Date BUILD_TIME = new Date(1779802415019L);
  public static final int VERSION_CODE = 144;
  public static final String VERSION_NAME = "1.0.87";
  public static final int STORY_LINE = 7;
}
