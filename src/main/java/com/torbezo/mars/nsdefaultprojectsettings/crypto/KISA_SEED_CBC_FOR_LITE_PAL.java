/*
 * Both public methods run through process, which applies a new SEED-CBC cipher to whole 16-byte
 * blocks. Encrypt adds PKCS#7 padding before that step. Decrypt cuts the input to whole blocks
 * before it, then checks and strips the padding afterwards.
 */
package com.torbezo.mars.nsdefaultprojectsettings.crypto;

import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.modes.CBCModeCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.util.Arrays;

/**
 * KISA SEED (RFC 4269) in CBC mode with PKCS#7 padding, as Nks uses it: a 16-byte key and a
 * 16-byte IV. Decryption does not fail: bytes after the last whole block are left out and the
 * padding is removed only when it is valid, so data made under another key comes back as
 * unreadable bytes rather than an error (Nks reports its errors through ErrorController, whose
 * own messages pass through Nks.decrypt again).
 */
public class KISA_SEED_CBC_FOR_LITE_PAL {

    private static final int BLOCK = 16;

    public static byte[] SEED_CBC_Encrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] message, int message_offset, int message_length) {
        // pad is always 1 to 16: a length of 20 gives 12, while an exact multiple such as 32 gets
        // a full extra block of 16.
        int pad = BLOCK - message_length % BLOCK;
        // Copying past the end of the array yields zeros, and the next line overwrites every byte
        // from message_length onward with pad.
        byte[] data = Arrays.copyOfRange(message, message_offset, message_offset + message_length + pad);
        Arrays.fill(data, message_length, data.length, (byte) pad);
        return process(true, pbszUserKey, pbszIV, data);
    }

    public static byte[] SEED_CBC_Decrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] message, int message_offset, int message_length) {
        // For example, 37 bytes become 32, and the trailing 5 are never decrypted.
        int whole = message_length - message_length % BLOCK;
        byte[] out = process(false, pbszUserKey, pbszIV, Arrays.copyOfRange(message, message_offset, message_offset + whole));
        int pad = out.length > 0 ? out[out.length - 1] & 0xff : 0;
        if (pad < 1 || pad > BLOCK || pad > out.length) return out;
        for (int i = out.length - pad; i < out.length; i++) {
            if ((out[i] & 0xff) != pad) return out;
        }
        return Arrays.copyOf(out, out.length - pad);
    }

    private static byte[] process(boolean encrypt, byte[] key, byte[] iv, byte[] data) {
        CBCModeCipher cipher = CBCBlockCipher.newInstance(new SEEDEngine());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        byte[] out = new byte[data.length];
        // Both callers pass a multiple of 16 bytes, so every step reads exactly one whole block.
        for (int i = 0; i < data.length; i += BLOCK) {
            cipher.processBlock(data, i, out, i);
        }
        return out;
    }
}
