/*
 * Wraps AES/CBC/PKCS5Padding in two styles. An instance built from a fixed 16-character key runs
 * encrypt and decrypt through one stored Cipher, while encAES and decAES take any key string per
 * call and build a fresh Cipher each time. Both styles exchange Base64 ciphertext for UTF-8 text
 * and use the key bytes themselves as the IV. The two styles agree only when the key string is
 * exactly 16 UTF-8 bytes, since only then does getAESKey leave it unchanged.
 */
package mars.nomad.com.a11_iot_core.aes;

import android.annotation.SuppressLint;

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Optional;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Aes128 {
    private final static String INSTANCE_TYPE = "AES/CBC/PKCS5Padding";
    @SuppressLint("NewApi")
    private final static Charset ENCODING_TYPE = StandardCharsets.UTF_8;

    /**
     * These three fields are set only by the keyed constructor; after the no-arg constructor they
     * stay null and encrypt/decrypt cannot run, while encAES/decAES still work.
     */
    private SecretKeySpec secretKeySpec;
    private Cipher cipher;
    private IvParameterSpec ivParameterSpec;

    public Aes128(){

    }

    /**
     * The IV is made from the same bytes as the key, and the Cipher is created once here and
     * re-initialised on every encrypt or decrypt call.
     */
    public Aes128(String keyString) {
        validation(keyString);
        try {
            byte[] keyByte = keyString.getBytes(ENCODING_TYPE);
            secretKeySpec = new SecretKeySpec(keyByte, "AES");
            cipher = Cipher.getInstance(INSTANCE_TYPE);
            ivParameterSpec = new IvParameterSpec(keyByte);
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only a non-null key of exactly 16 characters; a failing key just prints a stack
     * trace and the constructor carries on with it.
     */
    private void validation(String keyString) {
        try {
            Optional.ofNullable(keyString).filter(key -> !key.isEmpty()).filter(key -> key.length() == 16).orElseThrow(IllegalAccessException::new);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public String decAES(String strKey, String strEnc) throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String returnStr;

        Key keySpec = getAESKey(strKey);

        Cipher c = Cipher.getInstance(INSTANCE_TYPE);
        // The IV is the same 16 padded key bytes from getAESKey that encAES uses, so only text
        // produced with the same key string decrypts.
        c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(keySpec.getEncoded()));

        // The basic java.util Base64 decoder rejects characters outside its alphabet, including
        // line breaks, with an unchecked IllegalArgumentException that is not in the throws list.
        byte[] encrypted = Base64.getDecoder().decode(strEnc);

        byte[] decrypted = c.doFinal(encrypted);
        returnStr = new String(decrypted, StandardCharsets.UTF_8);

        return returnStr;
    }



    @SuppressLint("NewApi")
    public String decrypt(String strEnc) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        byte[] decrypted = Base64.getDecoder().decode(strEnc.getBytes(ENCODING_TYPE));

        // The logged array is the Base64-decoded ciphertext before doFinal, not the plaintext.
        ErrorController.Companion.showMessage("[AES] decrypt :" + Arrays.toString(decrypted));
        return new String(cipher.doFinal(decrypted), ENCODING_TYPE);
    }

    @SuppressLint("NewApi")
    public String encAES(String strKey, String strEnc) throws InvalidKeyException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Key keySpec = getAESKey(strKey);
        Cipher c = Cipher.getInstance(INSTANCE_TYPE);
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(keySpec.getEncoded()));
        byte[] encrypted = c.doFinal(strEnc.getBytes(StandardCharsets.UTF_8));
        // The default-charset String constructor is enough here because Base64 output is plain
        // ASCII.
        return new String(Base64.getEncoder().encode(encrypted));
    }

    @SuppressLint("NewApi")
    public String encrypt(String strEnc) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        byte[] encrypted = cipher.doFinal(strEnc.getBytes(ENCODING_TYPE));

        ErrorController.Companion.showMessage("[AES] encrypt :" + new String(Base64.getEncoder().encode(encrypted),  ENCODING_TYPE));
        return new String(Base64.getEncoder().encode(encrypted),  ENCODING_TYPE);
    }


    /**
     * Builds a 16-byte AES-128 key from the string's UTF-8 bytes. A longer key is cut to its first
     * 16 bytes and a shorter one is right-padded with zero bytes, e.g. "abc" gives 3 bytes then 13
     * zeros. Length counts bytes, so a 16-character key with multibyte characters gets truncated.
     */
    public Key getAESKey(String strKey)  {
        byte[] keyBytes = new byte[16];
        byte[] b = strKey.getBytes(StandardCharsets.UTF_8);
        int len = Math.min(b.length, 16);
        System.arraycopy(b, 0, keyBytes, 0, len);
        return new SecretKeySpec(keyBytes, "AES");
    }


}
