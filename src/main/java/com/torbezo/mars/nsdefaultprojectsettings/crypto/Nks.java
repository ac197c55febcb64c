/*
 * Turns strings or bytes into SEED CBC ciphertext and back through the KISA_SEED_CBC_FOR_LITE_PAL
 * calls, using Base64 text as the string form. Overloads without a key use the shared static
 * pbUserKey and bszIV. Each method catches any exception, reports it through ErrorController, and
 * returns an empty string, or null for the byte-array encrypt.
 */
package com.torbezo.mars.nsdefaultprojectsettings.crypto;

import android.util.Base64;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;
import com.torbezo.mars.nsdefaultprojectsettings.string.StringChecker;

import java.nio.charset.StandardCharsets;

/**
 * KISA SEED + BASE64 ENCODING 암호화, 복호화 클래스
 */

public class Nks {

    /**
     * Public and mutable: the single-argument encrypt and decrypt read these at each call, so
     * reassigning them changes every later call.
     */
    public static byte[] pbUserKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public static byte[] bszIV = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    private static final String charset = "utf-8";


    public static String decrypt(String str) {

        String result = "";
        try {

            // Decodes with NO_WRAP to match encrypt's output; a null str or bad Base64 throws
            // inside the try and yields "".
            byte[] base64Encoded = Base64.decode(str.getBytes(), Base64.NO_WRAP);
            byte[] bszData = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Decrypt(pbUserKey, bszIV, base64Encoded, 0, base64Encoded.length);
            result = new String(bszData, charset) ;

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
        return result;
    }


    public static String encrypt(String str) {

        // Input that StringChecker rejects returns "" without reaching the cipher.
        if( StringChecker.Companion.isStringNotNull(str) == false )
            return "";

        String result = "";
        try {

            byte[] pszData = str.getBytes(charset);
            byte[] encoded = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Encrypt(pbUserKey, bszIV, pszData, 0, pszData.length);
            byte[] base64Encoded = Base64.encode(encoded, Base64.NO_WRAP);
            result = new String(base64Encoded, StandardCharsets.UTF_8);

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }

        return result;

    }

    public static String decrypt(byte[] pbUserKey, byte[] bszIV, byte[] data) {
        String result = "";
        try {

            // Takes the Base64 text as bytes and decodes it with DEFAULT flags rather than
            // NO_WRAP.
            byte[] base64Encoded = Base64.decode(data, Base64.DEFAULT);
            byte[] bszData = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Decrypt(pbUserKey, bszIV, base64Encoded, 0, base64Encoded.length);
            result = new String(bszData, charset) ;

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
        return result;
    }


    public static String encrypt(byte[] pbUserKey, byte[] bszIV, String str) {

        String result = "";
        try {

            // Converts str to UTF-8 twice, once for the data and once for its length.
            byte[] encoded = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Encrypt(pbUserKey, bszIV, str.getBytes(charset), 0, str.getBytes(charset).length);
            byte[] base64Encoded = Base64.encode(encoded, Base64.NO_WRAP);
            result = new String(base64Encoded, StandardCharsets.UTF_8);

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }

        return result;

    }


    public static byte[] encrypt(byte[] pbUserKey, byte[] bszIV, byte[] str) {


        // Stays null when encryption throws, so callers must check for null.
        byte[] result = null;
        try {

            result = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Encrypt(pbUserKey, bszIV, str, 0, str.length);

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }

        return result;

    }


    // Decrypts raw (not Base64-encoded) data
    public static String decrypt2(byte[] pbUserKey, byte[] bszIV, byte[] data) {


        String result = "";
        try {
            // There is no Base64 step here; this pairs with the byte-array encrypt, turning its
            // raw ciphertext back into UTF-8 text.
            byte[] bszData = KISA_SEED_CBC_FOR_LITE_PAL.SEED_CBC_Decrypt(pbUserKey, bszIV, data, 0, data.length);
            result = new String(bszData, charset) ;

        } catch (Exception e) {
            ErrorController.Companion.showError(e);
        }
        return result;
    }

}
