/*
 * Reports whether at least passMilliSec milliseconds have elapsed from startTime, in epoch
 * milliseconds, to now.
 */
package co.kr.miredex.HanhwaResort.util;

import java.util.Date;

public class TimeUtil {
    public static boolean passTime(long startTime, int passMilliSec) {
        long now = System.currentTimeMillis();
        Date nowDate = new Date(now);
        Date time = new Date(startTime);
        return nowDate.getTime() - time.getTime() >= passMilliSec;
    }
}
