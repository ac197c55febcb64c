package com.torbezo.mars.nsdefaultprojectsettings.util

import android.util.Base64
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import java.math.BigInteger
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class NsHash {

    //  해쉬 키 값
    //  SHA-1: L:20 bytes, B:64 bytes
    //  SHA-256: L:32 bytes, B:64 bytes
    //  SHA-384: L:48 bytes, B:128 bytes
    //  SHA-512: L:64 bytes, B:128 bytes

    fun getHashKey(input: String): String {
        var hash = ""
        try {
            val md = MessageDigest.getInstance(Nks.decrypt(""))
            md.update(input.toByteArray())
            val bytes = md.digest()
            hash = Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            ErrorController.showError(e)
        }
        return hash
    }

    fun getHashKey(charArray: CharArray?): String? {
        var hash = ""
        try {
            if (null != charArray && charArray.isNotEmpty()) {
                val charBuff = CharBuffer.wrap(charArray)
                val byteBuff = Charset.forName("UTF-8").encode(charBuff)
                val input = byteBuff.array().copyOfRange(byteBuff.position(), byteBuff.limit())
                Arrays.fill(byteBuff.array(), 0.toByte())
                val bytes = MessageDigest.getInstance("SHA-256").digest(input)
                hash = Base64.encodeToString(bytes, Base64.NO_WRAP)
            }
        } catch (e: NoSuchAlgorithmException) {
            ErrorController.showError(e)
        }
        return hash
    }

    fun md5(s: String): String? {
        var ret: String? = null
        try {
            val m: MessageDigest = MessageDigest.getInstance(Nks.decrypt(""))
            m.update(s.toByteArray(Charset.forName(Nks.decrypt(""))))
            val u = m.digest()
            ret = String.format(
                Nks.decrypt("") + (u.size shl 1) + "x",
                BigInteger(1, u)
            )
        } catch (ex: Exception) {
            ErrorController.showError(ex)
        }
        return ret
    }

}
