package com.torbezo.mars.express_checkin;

import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker;

public abstract class DigitChecker {

    public static boolean isDigitAt(String str, int index, StringChecker.Companion companion) {
        return companion.containsNumber( String.valueOf(str.charAt(index)) );
    }

}
