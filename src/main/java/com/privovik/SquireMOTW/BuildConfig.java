package com.privovik.SquireMOTW;

/**
 * The build constants that the Android Gradle build generates for the app module; this Maven build has no such
 * step, so they stand here, as a release build sets them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.privovik.SquireMOTW";
    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
