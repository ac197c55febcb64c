/*
 * Static byte and string helpers used for advertisement parsing and for hex and decimal
 * conversions. Bytes are treated as unsigned by masking with 0xFF. Multi-byte numbers are read
 * little-endian, low byte first, by getShortData, getUnsignedInt, getUnsignedShort and
 * parserList2Short. getBinaryData and getLittleEndian reverse byte order before working. Bit
 * fields come out either through sliceBit on an int, counting from the least significant bit, or
 * through getBinaryData on an MSB-first binary string.
 */
package com.briraria.briraria_mobile_sdk.Model;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

class ModelUtils {
    public static final String TAG = "ModelUtils_Debug";

    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public ModelUtils() {
    }

    /**
     * Each character must be one decimal digit, e.g. "907" gives {9, 0, 7}; any other character
     * throws NumberFormatException.
     */
    public static byte[] StrDecToByteArr(String str) {
        int len = str.length();

        byte[] rtn = new byte[len];

        for (int i = 0; i < len; i++) {
            rtn[i] = (byte) Integer.parseInt(str.substring(i, i + 1));
        }
        return rtn;
    }

    /**
     * Reads exactly ByteArrayLength hex pairs from the front and ignores any rest, e.g. ("0A1BFF",
     * 2) gives {0x0A, 0x1B}; shorter text throws StringIndexOutOfBoundsException.
     */
    public static byte[] StrHexToBytes(final String hex, int ByteArrayLength) {
        byte[] bytes = new byte[ByteArrayLength];
        for (int i = 0; i < ByteArrayLength * 2; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bytes;
    }

    /**
     * This function is to convert signed byte to int
     **/
    public static int[] byte2int(byte[] burst) {
        int[] out_arr = new int[burst.length];

        for (int i = 0; i < burst.length; i++) {
            // Masking keeps only the low 8 bits, so byte -1 becomes 255.
            out_arr[i] = (0xFF & burst[i]);
        }
        return out_arr;
    }


    /**
     * Reads the byte as unsigned and pads one-digit results, e.g. 7 gives "07" and 200 gives
     * "200"; 100 is mapped to "00".
     */
    public String convertHexbcdToAscii(byte hex_data) {
        String data = "";

        int ascii_data = hex_data & 0xff;

        if (ascii_data == 100) {
            ascii_data = 0;
        }

        data = String.valueOf(ascii_data);

        if (data.length() == 1) {
            data = "0" + data;
        }

        return data;
    }

    /**
     * Uses signed decimal and pads only single characters, so 5 gives "05", -5 gives "-5" and 0x80
     * gives "-128".
     */
    public static String byteHexToAsciiString(byte burst) {
        String data = "";

        try {
            data = Byte.toString(burst);

            if (data.length() == 1) {
                data = "0" + data;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return data;
    }


    /**
     * An odd-length string throws StringIndexOutOfBoundsException on the last pair; "1F" gives
     * {0x1F}.
     */
    public static byte[] StrHexToBytes(final String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < hex.length(); i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }

        return bytes;
    }


    public static String bytesToAscii(byte[] bytes) {
        String result = "";
        try {
            // UTF-8 is a charset every Java platform must support, so the catch below does not run
            // and the empty-string fallback is not returned.
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * This function is to convert byte array to string
     **/
    public static String bytesToStrHex(byte[] bytes) {
        // Two uppercase digits per byte with no separator, e.g. {0x0A, 0xFF} gives "0AFF".
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static String bytesToHex(byte[] bytes) {
        // Each byte is followed by a space, including the last, e.g. {0x0A, 0xFF} gives "0A FF ".
        char[] hexChars = new char[bytes.length * 3];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 3] = hexArray[v >>> 4];
            hexChars[j * 3 + 1] = hexArray[v & 0x0F];
            hexChars[j * 3 + 2] = ' ';
        }
        return new String(hexChars);
    }


    /**
     * Without spaces this matches bytesToStrHex; with spaces it matches the one-argument
     * bytesToHex, trailing space included. index always equals j.
     */
    public static String bytesToHex(byte[] bytes, boolean withSpace) {
        int step = !withSpace ? 2 : 3;
        char[] hexChars = new char[bytes.length * step];
        int index = 0;
        for (int j = 0; j < bytes.length; j++, index++) {
            int v = bytes[j] & 0xFF;
            hexChars[index * step] = hexArray[v >>> 4];
            hexChars[index * step + 1] = hexArray[v & 0x0F];
            if (withSpace)
                hexChars[index * step + 2] = ' ';
        }
        return new String(hexChars);
    }

    public static String bytesToHex(byte b) {
        char[] hexChars = new char[2];
        int v = b & 0xFF;
        hexChars[0] = hexArray[v >>> 4];
        hexChars[1] = hexArray[v & 0x0F];
        return new String(hexChars);
    }

    /**
     * Returns bits start through end-1 moved down to bit 0, end exclusive; e.g. sliceBit(0b101100,
     * 2, 5) takes bits 1, 1, 0 and gives 3. Shift binds tighter than &, so each step tests a
     * single bit.
     */
    public static int sliceBit(int value, int start, int end) {
        int result = 0;
        for (int i = 0; i < end - start; i++) {
            int temp = value >> (start + i) & 1;
            if (temp == 1) {
                result += (1 << i);
            }
        }
        return result;
    }

    /**
     * end is a bit count, not an end index. The bytes are reversed, written as 8-digit binary and
     * joined, so position 0 is the top bit of the last input byte; e.g. {0x40, 0x13} with (5, 7)
     * gives 0110100 = 52. Reading past the string throws StringIndexOutOfBoundsException.
     */
    public static int getBinaryData(byte[] burst, int start, int end) {

        // convert byte[] to string
        int[] burst_int = reverseIntArr(burst);

        String[] output_string = new String[burst_int.length];

        for (int i = 0; i < burst.length; i++) {
            output_string[i] = Integer.toBinaryString(burst_int[i]);

            while (output_string[i].length() < 8) {
                output_string[i] = "0" + output_string[i];
            }
        }

        String temp = "";

        for (int i = 0; i < burst.length; i++) {
            temp += output_string[i];
        }

        int cal_result = start + end;
        int output_value = Integer.parseInt(temp.substring(start, cal_result), 2);

        return output_value;
    }

    /**
     * byteNum pads hex digits, not bytes: ("4660", 4) gives "1234", then {0x12, 0x34}, reversed to
     * {0x34, 0x12}. An odd-length result such as ("256", 1) giving "100" throws.
     */
    public static byte[] getLittleEndian(String string, int byteNum) {
        String hexStr = Integer.toHexString(Integer.parseInt(string));
        while (hexStr.length() < byteNum) {
            hexStr = "0" + hexStr;
        }
        return reverseByteArr(StrHexToBytes(hexStr));
    }

    /**
     * Reverses order and makes each value unsigned in one pass.
     */
    public static int[] reverseIntArr(byte[] data) {
        int[] out_data = new int[data.length];

        for (int i = 0; i < data.length; i++) {
            out_data[i] = (0xFF & data[data.length - i - 1]);
        }
        return out_data;
    }

    public static byte[] reverseByteArr(byte[] data) {
        byte[] out_data = new byte[data.length];

        for (int i = 0; i < data.length; i++) {
            out_data[i] = data[data.length - i - 1];
        }
        return out_data;
    }

    /**
     * Reads the first two bytes as a signed short, low byte first: {0xFF, 0x7F} gives 32767 and
     * {0x00, 0x80} gives -32768. Fewer than two bytes throws BufferUnderflowException.
     */
    public static short getShortData(byte[] byteArray) {
        ByteBuffer bb = ByteBuffer.wrap(byteArray);
        bb.order(ByteOrder.LITTLE_ENDIAN); //확인 필요
        short shortVal = bb.getShort();
        return shortVal;
    }

    public static long getUnsignedInt(byte[] burst) {
        // Byte 0 is lowest, e.g. {0x21, 0x43, 0x65, 0x87} gives 0x87654321 = 2271560481. Only the
        // top byte is widened to long before shifting, which keeps the result non-negative.
        // Shorter arrays are zero-padded by copyOfRange.
        long output = (long) byte2int(Arrays.copyOfRange(burst, 0,4))[3] << 24 |
                byte2int(Arrays.copyOfRange(burst, 0,4))[2] << 16
                | byte2int(Arrays.copyOfRange(burst, 0,4))[1] << 8
                | byte2int(Arrays.copyOfRange(burst, 0,4))[0];
        return output;
    }

// 이부분이 이해 X
    public static long getUnsignedShort(byte[] burst) {
        // First two bytes, low byte first, so the result is 0 to 65535; shorter arrays are
        // zero-padded by copyOfRange.
        long output = byte2int(Arrays.copyOfRange(burst, 0,2))[1] << 8 | byte2int(Arrays.copyOfRange(burst, 0,2))[0];
        return output;
    }


    public static int parserList2Short(byte[] data, int start) {
        int result = 0;

        byte[] byte_data = data;
        int byte_size = byte_data.length;

        // data[start] is the low byte and data[start + 1] the high byte, e.g. 0x34, 0x12 gives
        // 4660; start + 1 past the end throws ArrayIndexOutOfBoundsException.
        result = (0xFF & byte_data[start + 1]) << 8 | (0xFF & byte_data[start]);
        return result;
    }


}
