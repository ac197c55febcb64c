/*
 * Turns a nullable HTTP response into a BaseCallback. It first logs the response, except for the
 * LanguageIconResponse and RoomServiceResponse types. It then returns Error for a null response,
 * an exception or a failed BaseResponseModel, and Success otherwise.
 */
package com.torbezo.mars.c1_http.callback

import com.torbezo.mars.c1_http.BaseResponseModel
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

open class NSCallback3<T>(var response: T?) {

    open fun processResponse() :BaseCallback<T>{

        try {

            // Language icon and room service responses are not logged
            if ((response as Any?)?.javaClass?.canonicalName?.contains("LanguageIconResponse") == false &&
                (response as Any?)?.javaClass?.canonicalName?.contains("RoomServiceResponse") == false
            ) {
                ErrorController.showMessage("[HTTP_RESPONSE] $response")
            }

            // A null response gives Error 500 with a message from Nks.decrypt. Any exception
            // thrown in the try block gives the same code and message.
            if (response == null) {
                return BaseCallback.Error(500, Nks.decrypt("umUgu5fQRXF/QaaFLlVnng=="))
            }

            response?.let {

                if (it is BaseResponseModel) {
                    // A BaseResponseModel with result false becomes Error 200, carrying the
                    // model's code if it is non-empty and a decrypted fallback message if not.
                    // Other types skip this check.
                    if (!it.result) {
                        if (it.code.isNotEmpty()) {
                            return BaseCallback.Error(200, it.code)
                        } else {
                            return BaseCallback.Error(200, Nks.decrypt("34SX1IgD87L8G//DOiOuLg=="))
                        }
                    }
                }

            }

        }catch (ex : Exception){
            ErrorController.showError(ex)
            return BaseCallback.Error(500, Nks.decrypt("umUgu5fQRXF/QaaFLlVnng=="))
        }

        // This line is reached only when the response is non-null and is not a failed
        // BaseResponseModel.
        return BaseCallback.Success(response!!)

    }

}
