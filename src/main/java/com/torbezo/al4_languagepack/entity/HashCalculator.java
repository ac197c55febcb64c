/*
 * Shifts a string's hashCode by offset, then scales it by multiplier; int overflow wraps silently.
 */
package com.torbezo.al4_languagepack.entity;

public abstract class HashCalculator {
    public static int computeHash(final String input, final int offset, final int multiplier) {
        return (input.hashCode() + offset) * multiplier;
    }
}
