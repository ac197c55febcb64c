/*
 * Returns (seed + v) * multiplier; Integer.hashCode of an int is the int itself, and overflow
 * wraps.
 */
package com.torbezo.mars.a13_checkout_core.entity;

abstract public class HashCombiner {
    public static int combineHash(int v, int seed, int multiplier){
        return (seed + Integer.hashCode(v)) * multiplier;
    }
}
