/*
 * Builds and checks the Bluetooth messages of the MST lock handshake. The caller first passes the
 * device's challenge to DecodeDeviceChallenge, which fills the MSTBleDevice with both sides'
 * Diffie-Hellman values. Next, EncodeAppResponseChallengeL2 or L3, chosen by the AuthMode just
 * set, writes authbuf. Then DecodeDeviceResponseL2 or L3 checks the device's proof and sets
 * SessionKey, which EncodeSendKeyData depends on. The static dhAuthStaticValues table is shared by
 * every device and read throughout each handshake.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst;

import org.json.JSONArray;
import org.json.JSONException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the MST lock protocol: byte conversion, CRC16, 32-bit Diffie-Hellman (base^exp mod
 * 2^32-5 over 4-byte little-endian values) and the challenge / response / key data coding.
 * <p>
 * Challenge (16 bytes): 1, mode (bit 0x10 set: level 3, else level 2), device auth public [2..6),
 * device session public [6..10), device MAC [10..16).
 * App response (authbuf, 16 bytes): app auth public, app session public, auth proof (shared auth
 * secret XOR dhAuthStaticValues[1]), CRC16 of the first 12 bytes, 0, 0.
 * Device response: 1, 4 (level 2, 11 bytes) or 6 (level 3, 16 bytes), then the session proof
 * (shared session secret XOR dhAuthStaticValues[2]) and its CRC16; level 3 adds the 5-byte device
 * date/time.
 * Key data: the 56 key bytes zero-padded to 64, each XOR the session key byte (i &amp; 3).
 */
class MSTUtils {

    /**
     * Fixed identifiers of the lock's GATT service and characteristics, plus the descriptor used
     * for notifications.
     */
    public static final UUID MSTPrivateServiceUUID = UUID.fromString("0000fe40-cc7a-482a-984a-7f2ed5b3e58f");
    public static final UUID MSTReadCharacteristicUUID = UUID.fromString("0000fe42-8e22-4541-9d4c-21edae82ed19");
    public static final UUID MSTWriteCharacteristicUUID = UUID.fromString("0000fe41-8e22-4541-9d4c-21edae82ed19");
    public static final UUID MSTNotifyDescriptorUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Filled from the smart key's "a3" data: 0 the DH generator, 1 the auth proof mask, 2 the
     * session proof mask, 3 reserved.
     */
    public static final byte[][] dhAuthStaticValues = new byte[4][4];

    private static final BigInteger DH_PRIME = BigInteger.valueOf(4294967291L);
    private static final byte[] DH_DEFAULT_GENERATOR = {0x05, 0x00, 0x00, 0x00};
    /**
     * One generator supplies every private exponent.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int ByteAsInt(byte b) {
        // Reads the byte as unsigned: 0xF0 gives 240, not -16.
        return b & 0xFF;
    }

    public static byte IntAsByte(int i) {
        return (byte) (i & 0xFF);
    }

    public static int BytesToWordLH(byte[] b, int offset) {
        // Two bytes, low byte first: {0x34, 0x12} at offset 0 gives 0x1234. offset + 1 must lie
        // inside b.
        return ByteAsInt(b[offset]) | (ByteAsInt(b[offset + 1]) << 8);
    }

    /**
     * CRC16 (polynomial 0x1021) over the first count bytes of data, starting from init; len is
     * the buffer length and bounds count.
     */
    public static int MSTbleCalcCRC16(int len, byte[] data, int count, int init) {
        int crc = init & 0xFFFF;
        for (int i = 0; i < Math.min(len, count); i++) {
            // Each byte is XORed into the high half and shifted out one bit at a time, XORing in
            // the polynomial whenever the top bit falls off. The mask keeps crc at 16 bits, and a
            // caller can pass a previous CRC as init to continue it.
            crc ^= ByteAsInt(data[i]) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xFFFF : (crc << 1) & 0xFFFF;
            }
        }
        return crc;
    }

    /**
     * base^exp mod (2^32 - 5); both and the result are 4 bytes, low byte first.
     */
    public static byte[] DH32powmod(byte[] base, byte[] exp) {
        // Both values are read as unsigned 32-bit numbers. A base of {5,0,0,0} and an exponent of
        // {2,0,0,0} give 25, written back as {25,0,0,0}. Any result is below the prime, so it
        // always fits in four bytes.
        BigInteger result = toUnsigned(base).modPow(toUnsigned(exp), DH_PRIME);
        long value = result.longValue();
        return new byte[]{IntAsByte((int) value), IntAsByte((int) (value >> 8)), IntAsByte((int) (value >> 16)), IntAsByte((int) (value >> 24))};
    }

    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] hexStringToByteArray(String s) {
        // Two hex digits make one byte, so "0aff" gives {0x0a, 0xff}. An odd trailing digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    /**
     * The printable ASCII characters up to the first zero byte, trimmed.
     */
    public static String byteArrToTxtString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (b == 0) break;
            // Bytes outside 0x20 to 0x7E, including every negative byte, are skipped rather than
            // ending the text.
            if (b >= 0x20 && b < 0x7F) sb.append((char) b);
        }
        return sb.toString().trim();
    }

    /**
     * Accepts yyyyMMddHHmm(ss) and yyyy-MM-dd HH:mm(:ss); null for anything else.
     */
    public static Date parseDateTime(String s) {
        String[] patterns = {"yyyyMMddHHmmss", "yyyyMMddHHmm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String pattern : patterns) {
            // The length picks which patterns are tried. A 12-character string only tries
            // yyyyMMddHHmm, and a 19-character one tries the space form before the T form. Quotes
            // are stripped before measuring because they add no characters.
            if (pattern.replace("'", "").length() != s.length()) continue;
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                format.setLenient(false);
                return format.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static byte[] getByteArrayFromJsonArray(JSONArray array) throws JSONException {
        byte[] data = new byte[array.length()];
        // Each element is cut to its low byte, so 255 and -1 both give 0xFF. A non-numeric element
        // throws JSONException.
        for (int i = 0; i < data.length; i++) data[i] = IntAsByte(array.getInt(i));
        return data;
    }

    public static boolean DecodeDeviceChallenge(MSTBleDevice dev, byte[] challenge) {
        // Short or wrongly tagged challenges are rejected before any field of dev is touched.
        if (challenge == null || challenge.length < 16 || challenge[0] != 1) return false;
        dev.AuthMode = (byte) ((challenge[1] & 0x10) != 0 ? 3 : 2);
        System.arraycopy(challenge, 2, dev.dhAuthExternPublic, 0, 4);
        System.arraycopy(challenge, 6, dev.dhSessionExternPublic, 0, 4);
        System.arraycopy(challenge, 10, dev.DevMAC, 0, 6);

        byte[] generator = isZero(dhAuthStaticValues[0]) ? DH_DEFAULT_GENERATOR : dhAuthStaticValues[0];
        // Fresh random private exponents are drawn on every call, so each handshake yields new
        // public values and new shared secrets.
        RANDOM.nextBytes(dev.dhAuthRandomPrivat);
        RANDOM.nextBytes(dev.dhSessionRandomPrivat);
        System.arraycopy(DH32powmod(generator, dev.dhAuthRandomPrivat), 0, dev.dhAuthRandomPublic, 0, 4);
        System.arraycopy(DH32powmod(generator, dev.dhSessionRandomPrivat), 0, dev.dhSessionRandomPublic, 0, 4);
        // The shared secrets are the device's public values raised to the app's private exponents.
        System.arraycopy(DH32powmod(dev.dhAuthExternPublic, dev.dhAuthRandomPrivat), 0, dev.dhAuthSharedSecret, 0, 4);
        System.arraycopy(DH32powmod(dev.dhSessionExternPublic, dev.dhSessionRandomPrivat), 0, dev.dhSessionSharedSecret, 0, 4);
        return true;
    }

    public static void EncodeAppResponseChallengeL2(MSTBleDevice dev) {
        System.arraycopy(dev.dhAuthRandomPublic, 0, dev.authbuf, 0, 4);
        System.arraycopy(dev.dhSessionRandomPublic, 0, dev.authbuf, 4, 4);
        System.arraycopy(xor(dev.dhAuthSharedSecret, dhAuthStaticValues[1]), 0, dev.authbuf, 8, 4);
        // The CRC covers the 12 bytes just written and is stored low byte first at bytes 12 and
        // 13.
        dev.CRCauth0 = MSTbleCalcCRC16(dev.authbuf.length, dev.authbuf, 12, 0xFFFF);
        dev.authbuf[12] = IntAsByte(dev.CRCauth0);
        dev.authbuf[13] = IntAsByte(dev.CRCauth0 >> 8);
        dev.authbuf[14] = 0;
        dev.authbuf[15] = 0;
    }

    /**
     * As level 2, with the CRC also folded into the last two bytes with the device MAC.
     */
    public static void EncodeAppResponseChallengeL3(MSTBleDevice dev) {
        EncodeAppResponseChallengeL2(dev);
        // Continues from the level 2 CRC across the six MAC bytes, so the last two bytes cover
        // both the response and the device MAC.
        dev.CRCauth1 = MSTbleCalcCRC16(dev.DevMAC.length, dev.DevMAC, dev.DevMAC.length, dev.CRCauth0);
        dev.authbuf[14] = IntAsByte(dev.CRCauth1);
        dev.authbuf[15] = IntAsByte(dev.CRCauth1 >> 8);
    }

    public static boolean DecodeDeviceResponseL2(MSTBleDevice dev, byte[] response) {
        if (response == null || response.length < 8) return false;
        // Bytes 2 to 5 must equal the recomputed proof, and bytes 6 and 7 must hold the proof's
        // CRC, low byte first.
        byte[] proof = xor(dev.dhSessionSharedSecret, dhAuthStaticValues[2]);
        for (int i = 0; i < 4; i++) if (response[2 + i] != proof[i]) return false;
        if (BytesToWordLH(response, 6) != MSTbleCalcCRC16(4, proof, 4, 0xFFFF)) return false;
        // SessionKey is set only after both checks pass, so a rejected response leaves the
        // previous key in place.
        System.arraycopy(dev.dhSessionSharedSecret, 0, dev.SessionKey, 0, 4);
        return true;
    }

    public static boolean DecodeDeviceResponseL3(MSTBleDevice dev, byte[] response) {
        // The length is checked first so that the five date bytes at 8 to 12 exist before they are
        // copied.
        if (response == null || response.length < 16 || !DecodeDeviceResponseL2(dev, response)) return false;
        System.arraycopy(response, 8, dev.DevDT, 0, 5);
        return true;
    }

    public static byte[] EncodeSendKeyData(byte[] keydata, MSTBleDevice dev) {
        byte[] out = new byte[64];
        // Key data longer than 64 bytes is cut, and shorter data is zero-padded. Byte 5 is XORed
        // with SessionKey[1], since 5 & 3 is 1.
        System.arraycopy(keydata, 0, out, 0, Math.min(keydata.length, 64));
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ dev.SessionKey[i & 3]);
        return out;
    }

    private static BigInteger toUnsigned(byte[] b) {
        // Read low byte first and widened to long so the top byte cannot make the value negative:
        // {0xFF,0xFF,0xFF,0xFF} gives 4294967295.
        long value = (ByteAsInt(b[0])) | ((long) ByteAsInt(b[1]) << 8) | ((long) ByteAsInt(b[2]) << 16) | ((long) ByteAsInt(b[3]) << 24);
        return BigInteger.valueOf(value);
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[4];
        // Only the first four bytes of each array are combined.
        for (int i = 0; i < 4; i++) out[i] = (byte) (a[i] ^ b[i]);
        return out;
    }

    private static boolean isZero(byte[] b) {
        for (byte x : b) if (x != 0) return false;
        return true;
    }
}
