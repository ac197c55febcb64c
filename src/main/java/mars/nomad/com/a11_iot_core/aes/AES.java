/*
 * Encrypts a string with a key picked by a server type code and returns the ciphertext as Base64.
 * Callers get one of three outcomes: the encoded text, an empty string when the type has no key,
 * or null when any crypto step throws. The key, IV, key algorithm and cipher transformation all
 * come from Nks.decrypt at call time rather than from fields, so the class holds no state and each
 * call is independent.
 */
package mars.nomad.com.a11_iot_core.aes;

import android.util.Base64;

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks;
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {


    public String encrypt2(String text, String type) {

        String result = "";

        try {
            // the key is chosen by server type; unknown types yield an empty result
            String keyType = "";
            // A null type throws from the switch itself and ends in the catch, so the result is
            // null rather than an empty string.
            switch (type) {
                case "108":
                    keyType = Nks.decrypt("");
                    break;
                case "109":
                    keyType = Nks.decrypt("");
                    break;
                case "125":
                    keyType = Nks.decrypt("");
                    break;
                case "127":
                    keyType = Nks.decrypt("");
                    break;
                case "128":
                    keyType = Nks.decrypt("");
                    break;
                case "129":
                    keyType = Nks.decrypt("");
                    break;
                case "133":
                    keyType = Nks.decrypt("");
                    break;
                case "135":
                    keyType = Nks.decrypt("");
                    break;
                case "136":
                    keyType = Nks.decrypt("");
                    break;
                case "137":
                    keyType = Nks.decrypt("");
                    break;
                case "138":
                    keyType = Nks.decrypt("");
                    break;
            }
            if (Objects.equals(keyType, "")) {
                return "";
            }
            // The IV and key are both built from UTF-8 bytes, so their byte lengths, not their
            // character counts, must suit the cipher; a wrong length throws in init and the method
            // returns null.
            IvParameterSpec ivSpec = new IvParameterSpec(Nks.decrypt("").getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(keyType.getBytes(StandardCharsets.UTF_8), Nks.decrypt(""));

            Cipher cipher = Cipher.getInstance(Nks.decrypt(""));
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(text.getBytes());
            // NO_WRAP keeps the Base64 output on one line with no trailing newline.
            result = Base64.encodeToString(encrypted, Base64.NO_WRAP);

        } catch (Exception e) {
            // Failures are reported and turned into null, so callers must tell null apart from the
            // empty string returned for an unlisted type.
            ErrorController.Companion.showError(e);
            return null;
        }

        return result;
    }
}
