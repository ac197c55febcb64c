/*
 * Converts between a long and its 8-byte big-endian form through one shared ByteBuffer.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util;

import java.nio.ByteBuffer;

public class ByteUtils {

    private static final ByteBuffer buffer = ByteBuffer.allocate(Long.BYTES);

    /**
     * b must hold exactly 8 bytes: fewer cause an underflow in getLong, and more cause an overflow
     * in put.
     */
    public static long bytesToLong(byte[] b) {
        buffer.clear();
        buffer.put(b, 0, b.length);
        buffer.flip();
        return buffer.getLong();
    }

    public static byte[] longToBytes(long x) {
        buffer.putLong(0, x);
        return buffer.array().clone();
    }

}
