/*
 * Encrypts or decrypts a file with AES in a stream, using cipherMode and the raw bytes of key, and
 * reports success as a boolean. Any exception is passed to ErrorController and yields false.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util;

import com.torbezo.mars.nsdefaultprojectsettings.file.FileUtil;
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtilsTest {

    public static boolean doCryptoInAES(int cipherMode, String key, File inputFile, File outputFile) {
        try {
            // Files under 1 KB are copied as they are
            if(inputFile.length() < 1024) {
                FileUtil.copy(inputFile, outputFile);
                return true;
            }
            // key.getBytes() uses the platform charset, and the resulting length must be 16, 24 or
            // 32 bytes or init throws.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(cipherMode, secretKey);

            FileInputStream inputStream = new FileInputStream(inputFile);
            OutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[8192];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(cipher.update(buffer, 0, bytesRead));
            }
            // doFinal emits the bytes still buffered by update plus any final padding block;
            // without it the output would be cut short.
            outputStream.write(cipher.doFinal());
            inputStream.close();
            outputStream.close();
            return true;
        } catch(Exception e) {
            ErrorController.Companion.showError(e);
        }
        return false;
    }
}
