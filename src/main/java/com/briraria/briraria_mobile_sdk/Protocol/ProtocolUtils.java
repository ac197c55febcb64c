/*
 * Byte helpers for the protocol: the CRC16 used on V2 frames and mobile keys, the XOR BCC for V1
 * frames, little-endian 16-bit conversion, hex conversion, and the timestamp used in assign
 * requests.
 */
package com.briraria.briraria_mobile_sdk.Protocol;

import android.util.Base64;

import java.util.Arrays;
import java.util.Calendar;

public class ProtocolUtils {

    /**
     * Treats the last two bytes as a little-endian CRC16 of everything before them. Input shorter
     * than 2 bytes throws.
     */
    public static boolean CRC_Check(byte[] content){
        ProtocolUtils protocol = new ProtocolUtils();

        // crc체크
        int crcFromSize = content.length - 2;
        byte[] contentWithoutCrc = Arrays.copyOfRange(content, 0, crcFromSize);
        int calCrc = computeCRC16(contentWithoutCrc);

        // crc부분만 잘라서 계산
        byte[] crc = Arrays.copyOfRange(content, content.length - 2, content.length);
        int byteToInt = protocol.listToShort(crc);
        // listToShort sign-extends the high byte, so adding 0x10000 brings the value back into
        // 0..0xFFFF. For example, bytes 0x34, 0xF2 read as -3532 and are corrected to 0xF234.
        if (byteToInt < 0) {
            byteToInt = 0x10000 + byteToInt;
        }

        // crc 체크
        return (byteToInt == calCrc) ? true : false;
    }

    /**
     * XOR of every byte; an empty array gives 0.
     */
    public static byte Get_BCC(byte[] btsData) {
        byte btReturn = 0x00;

        for (int i = 0; i < btsData.length; i++) {
            btReturn ^= btsData[i];
        }

        return btReturn;
    }

    /**
     * Each pair of hex digits becomes one byte; an odd-length string throws on its last pair.
     */
    public static byte[] StrHexToBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];

        for (int i = 0; i < str.length(); i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(str.substring(i, i + 2), 16);
        }

        return bytes;
    }

    public static String byteArrayToHex(byte[] a) {
        StringBuilder sb = new StringBuilder(a.length * 2);
        for (byte b : a) {
            sb.append(String.format("0x%02x ", b ));
        }


        return sb.toString();
    }


    /**
     * Byte-wise CRC-16-CCITT (polynomial 0x1021) computed without a table, starting from 0xFFFF:
     * the crc bytes are swapped and the input is folded in with shifts of 4, 12 and 5. Empty input
     * returns 0xFFFF.
     */
    public static int computeCRC16(byte[] content) {
        int crc = 0xFFFF;
        for (byte b : content) {
            crc = (crc >>> 8 | crc << 8) & 0xffff;
            crc ^= (b & 0xff);
            crc ^= ((crc & 0xff) >> 4);
            crc ^= (crc << 12) & 0xffff;
            crc ^= ((crc & 0xff) << 5) & 0xffff;
        }
        crc &= 0xffff;
        return crc;
    }

    /**
     * Returns the decoded bytes only when their trailing CRC matches, and null on a decode failure
     * or a mismatch. A decoded key shorter than 2 bytes makes CRC_Check throw, and that exception
     * is not caught here.
     */
    public static byte[] decode_Mobile_Key(String mKey) {
        byte[] decoded = null;
        try {
            // 외부에서 전해받은 MobileKey Base64 decode
            decoded = Base64.decode(mKey, Base64.DEFAULT);
        } catch (Exception e) {
        }

        if (decoded == null) return null;

        if (CRC_Check(decoded)) {
            return decoded;
        }

        return null;
    }

    /**
     * Parses msg as decimal, left-pads its hex to size digits, then reverses the bytes. For
     * example, ("300", 4) gives "012c", then {0x01, 0x2C}, then {0x2C, 0x01}. size counts hex
     * digits, and an odd digit count after padding throws.
     */
    public static byte[] getLittleEndian(String msg, int size) {
        int ll = Integer.parseInt(msg);
        String big = Integer.toHexString(ll);
        while (big.length() < size) {
            big = "0" + big;
        }

        byte[] c = StrHexToBytes(big);
        return reverseByteArr(c);
    }

    public static int listToShort(byte[] clBRLength) {

        // Little-endian read; byte 1 is sign-extended, so values above 0x7FFF come out negative.
        int mLength = ((clBRLength[1] << 8) + (clBRLength[0] & 0xFF));
        return mLength;
    }

    /**
     * Returns yyMMddHHmmss, 12 characters, in the default time zone; Calendar months are 0-based,
     * hence the +1.
     */
    public static String makeTime() {
        Calendar calendar = Calendar.getInstance();

        String date = String.format("%04d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        String time = String.format("%02d%02d%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        return date.substring(2) + time;
    }

    public static byte[] reverseByteArr(byte[] b) {
        byte[] c = new byte[b.length];
        for (int i = 0; i < b.length; i++) {
            c[i] = b[b.length - 1 - i];
        }
        return c;
    }

    // Little Endian
    public static byte[] shortToList(int i) {
        byte[] result = new byte[2];

        // Keeps only the low 16 bits. For example, 19 gives {0x13, 0x00} and 0x1234 gives {0x34,
        // 0x12}.
        result[0] = (byte) (i & 0xFF);
        result[1] = (byte) ((i >> 8) & 0xFF);

        return result;
    }
}
