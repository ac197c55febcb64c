/*
 * Holds one EC key pair and, once a device reply has been seen, the AES key derived from it.
 * getPublicKey makes or reuses the pair, agrees with the device's key and returns ours; encrypt
 * then uses the derived key. Until a reply of at least 68 bytes arrives, encrypt returns bodies
 * unchanged.
 */
package com.briraria.briraria_mobile_sdk.Protocol.Security;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

/**
 * ECDH (P-256) key exchange with the lock. A public key travels as 64 bytes, X then Y. The shared
 * secret's first 16 bytes are the AES-128 key; encrypt zero-pads the body to 16-byte blocks.
 */
public class SecureConnection {

    private KeyPair keyPair;
    private byte[] sharedKey;

    /**
     * Takes the device's V1 ECDH reply (STX, length, 'M', 0x45, 64-byte key, ...), derives the
     * shared key from it and returns our own 64-byte public key.
     */
    public byte[] getPublicKey(byte[] recvByte) {
        try {
            // Generated once per instance, so repeated exchanges reuse the same private key.
            if (keyPair == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                keyPair = generator.generateKeyPair();
            }
            // A null or short reply derives nothing, but our public key is still returned.
            if (recvByte != null && recvByte.length >= 68) {
                // Skips the 4 header bytes and takes the 64 key bytes, X then Y.
                byte[] devicePoint = Arrays.copyOfRange(recvByte, 4, 68);
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(keyPair.getPrivate());
                agreement.doPhase(toPublicKey(devicePoint), true);
                sharedKey = Arrays.copyOf(agreement.generateSecret(), 16);
            }
            return toBytes((ECPublicKey) keyPair.getPublic());
        } catch (Exception e) {
            // Any failure in generation or agreement surfaces as one unchecked exception.
            throw new IllegalStateException("ECDH key exchange failed", e);
        }
    }

    /**
     * Without a shared key the body is returned unchanged.
     */
    public byte[] encrypt(byte[] body) {
        if (sharedKey == null) {
            return body;
        }
        try {
            // Rounds up to whole blocks: 20 bytes become 32, 32 stay 32, and 0 stays 0.
            int size = ((body.length + 15) / 16) * 16;
            // NoPadding needs whole 16-byte blocks, which the rounding above provides.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sharedKey, "AES"));
            return cipher.doFinal(Arrays.copyOf(body, size));
        } catch (Exception e) {
            // When encryption fails, the body is returned as given.
            return body;
        }
    }

    private static byte[] toBytes(ECPublicKey key) {
        byte[] out = new byte[64];
        copyUnsigned(key.getW().getAffineX(), out, 0);
        copyUnsigned(key.getW().getAffineY(), out, 32);
        return out;
    }

    private static void copyUnsigned(BigInteger value, byte[] out, int offset) {
        // toByteArray is signed big-endian, so it may carry a leading 0x00 sign byte (33 bytes) or
        // be shorter than 32. The last bytes, up to 32, are right-aligned, so a 31-byte value
        // lands at offset + 1 after a zero.
        byte[] raw = value.toByteArray();
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, out, offset + 32 - length, length);
    }

    private static PublicKey toPublicKey(byte[] point) throws Exception {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec("secp256r1"));
        ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        // Signum 1 reads each half as a positive number, whatever its top bit is.
        ECPoint w = new ECPoint(new BigInteger(1, Arrays.copyOfRange(point, 0, 32)),
                new BigInteger(1, Arrays.copyOfRange(point, 32, 64)));
        return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, spec));
    }
}
