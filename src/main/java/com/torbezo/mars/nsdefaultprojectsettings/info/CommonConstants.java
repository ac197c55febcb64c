/*
 * Process-wide static state. Two final values are fixed when the class first loads. Three booleans
 * start false and can be written directly through their public fields or through the setters,
 * which change the same fields.
 */
package com.torbezo.mars.nsdefaultprojectsettings.info;

import android.os.Environment;

/**
 * Values shared by the whole library. The root activities mark whether the app is running (push
 * handling reads it); the gallery sets immuneToLock while the system picker or camera is open.
 */
public class CommonConstants {

    /** Folder that downloaded attachments are saved in and looked up from. */
    public static final String INTERNAL_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DoWhat/";

    /** Longest side, in pixels, that an uploaded picture is resized to. */
    public static final int RESIZE_MAX_WIDTH = 1280;

    public static boolean applicationRunning = false;

    public static boolean immuneToLock = false;

    /** Check-in test mode: the express check-in jobs skip the real room assignment when true. */
    public static boolean isCheckInTest = false;

    /**
     * Reads the same field that setApplicationRunning writes.
     */
    public static boolean isApplicationRunning() {
        return applicationRunning;
    }

    public static void setApplicationRunning(boolean running) {
        applicationRunning = running;
    }

    public static void setImmuneToLock(boolean immune) {
        immuneToLock = immune;
    }

    /**
     * Reports isCheckInTest; in this class it changes only through its public field.
     */
    public static boolean isCheckInTest() {
        return isCheckInTest;
    }
}
