/*
 * AES-encrypts a string's UTF-8 bytes with the key's UTF-8 bytes and returns the result as Base64;
 * any failure is reported through ErrorController and returns an empty string.
 */
package com.torbezo.dowhatuser_elevator.util;

import android.util.Base64;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SmartElockAes {

    static public String aesEncode(final String plainText, final String key) {
        try {
            // 암호화하고자하는 데이터
            byte[] _data = plainText.getBytes("UTF-8");
            byte[] _key = key.getBytes("UTF-8");
            // The key must be 16, 24 or 32 UTF-8 bytes, or init throws and control goes to the
            // catch.
            SecretKeySpec newKey = new SecretKeySpec(_key, "AES");

            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, newKey);

            byte[] encrypted = c.doFinal(_data);

            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception ex) {
            ErrorController.Companion.showError(ex);
            return "";
        }
    }

}
