/*
 * native-lib: the time-based one-time code (TOTP, RFC 6238) that NativeSmartELock.totpCreate returns for the
 * elevator's QR code. The HMAC-SHA1 comes from libcrypto.
 *   key          the shared secret (the stay's auth code), its UTF-8 bytes are the HMAC key
 *   timeSpanByMs the time, in milliseconds since the epoch
 *   timeSpan     the length of one time step, in seconds
 *   cal          steps added to the time step's counter
 * Returns the code as 6 decimal digits.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>

#define TOTP_DIGITS 6

JNIEXPORT jstring JNICALL
Java_com_torbezo_dowhatuser_1elevator_util_NativeSmartELock_totpCreate(JNIEnv *env, jobject thiz, jstring key,
                                                                        jlong timeSpanByMs, jint timeSpan, jint cal) {
    const char *secret = (*env)->GetStringUTFChars(env, key, NULL);
    if (secret == NULL) return NULL;
    unsigned long long counter = (unsigned long long) (timeSpanByMs / 1000 / timeSpan + cal);
    unsigned char message[8];
    for (int i = 7; i >= 0; i--) {
        message[i] = (unsigned char) (counter & 0xff);
        counter >>= 8;
    }
    unsigned char hash[EVP_MAX_MD_SIZE];
    unsigned int hashLength = 0;
    HMAC(EVP_sha1(), secret, (int) strlen(secret), message, sizeof message, hash, &hashLength);
    (*env)->ReleaseStringUTFChars(env, key, secret);

    int offset = hash[hashLength - 1] & 0x0f;
    unsigned long binary = ((unsigned long) (hash[offset] & 0x7f) << 24) | ((unsigned long) hash[offset + 1] << 16)
                           | ((unsigned long) hash[offset + 2] << 8) | (unsigned long) hash[offset + 3];
    char code[TOTP_DIGITS + 1];
    snprintf(code, sizeof code, "%0*lu", TOTP_DIGITS, binary % 1000000UL);
    return (*env)->NewStringUTF(env, code);
}
