/*
 * Binds one native method that returns a String; if the library cannot load, class initialization
 * throws UnsatisfiedLinkError.
 */
package com.torbezo.dowhatuser_elevator.util;

public class NativeSmartELock {
    // Loads the 'native-lib' library when this class is initialized.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * A native method that is implemented by the 'native-lib' native library.
     */
    public native String totpCreate(String key, long timeSpanByMs, int timeSpan, int cal);
}
