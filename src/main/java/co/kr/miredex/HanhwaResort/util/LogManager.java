/*
 * Forwards to the Logger library; e passes the throwable first, as Logger.e takes it.
 */
package co.kr.miredex.HanhwaResort.util;

import com.orhanobut.logger.Logger;

public class LogManager {
    public static void d(String message) {
        Logger.d(message);
    }

    public static void e(String message, Throwable throwable) {
        Logger.e(throwable, message);
    }
}
