/*
 * Turns a server reply's flags into a BaseCallback. A true result gives Success carrying the model
 * itself. Otherwise the result is an Error tagged 200, holding the reply's code or a fallback
 * text. Any exception is logged and becomes a 500 callback.
 */
package com.torbezo.mars.c1_http

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

open class BaseResponseModel {
    var result = false

    var message = ""

    var code = ""

    override fun toString(): String {
        return "BaseResponseModel(result=$result, message='$message', code='$code')"
    }

    /**
     * T is reified, so the cast is checked at runtime. Asking for the wrong subtype throws, and
     * the catch turns that into the 500 callback.
     */
    inline fun <reified T : BaseResponseModel> processResponse(): BaseCallback<T> {
        try {
            return if (result) {
                BaseCallback.Success(this as T)
            } else if (code.isNotEmpty()) {
                val errorStringCode = code
                BaseCallback.Error(200, errorStringCode)
            } else {
                BaseCallback.Error(200, Nks.decrypt(""))
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
            return BaseCallback.return500("HTTP 500")
        }
    }
}
