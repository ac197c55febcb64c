package com.torbezo.mars.nsdefaultprojectsettings.util

import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import kotlin.jvm.internal.Intrinsics

object DecryptHelper {

    //  Checks value against null, then decrypts dec; valueName and decName are the messages of the null checks
    @JvmStatic
    fun decryptChecked(value: String?, valueName: String, dec: String, decName: String): String {
        Intrinsics.checkNotNullExpressionValue(value, valueName)
        val decrypted = Nks.decrypt(dec)
        Intrinsics.checkNotNullExpressionValue(decrypted, decName)
        return decrypted
    }

}
