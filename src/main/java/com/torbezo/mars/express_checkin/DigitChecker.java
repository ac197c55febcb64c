/*
 * Tests whether the character at a given position in a string is a decimal digit.
 */
package com.torbezo.mars.express_checkin;

import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker;

public abstract class DigitChecker {

    public static boolean isDigitAt(String str, int index, StringChecker.Companion companion) {
        // Only ASCII 0-9 match; an out-of-range index throws StringIndexOutOfBoundsException.
        return "0123456789".indexOf(str.charAt(index)) >= 0;
    }

}
