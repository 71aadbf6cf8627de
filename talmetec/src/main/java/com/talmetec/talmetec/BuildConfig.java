package com.talmetec.talmetec;

/**
 * Build constants of the talmetec app (what the Android build would generate); the profile screen shows the version.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
