package com.alsalia.mcr_kk_driver;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.alsalia.mcr_kk_driver";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "kidskab";
    public static final int VERSION_CODE = 38;
    public static final String VERSION_NAME = "1.2.16";
}
