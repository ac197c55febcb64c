/*
 * Loads the language pack and reports the outcome to LiveData: a success becomes Success(Unit),
 * and an Error is converted with BaseCallback.convertError.
 */
package com.torbezo.mars.dowhat2020.helper

import androidx.lifecycle.LiveDataScope

import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

class LanguagePackLoader {

    suspend fun invoke(liveDataScope: LiveDataScope<BaseCallback<Unit>>) {
        // A thrown exception is shown through ErrorController rather than emitted, so observers
        // get no value in that case.
        try {
            val resultCallback = DowhatHandler.useCaseGetLanguagePack.run()
            if (resultCallback is BaseCallback.Success) {
                liveDataScope.emit(BaseCallback.Success(Unit))
            } else if (resultCallback is BaseCallback.Error)
                liveDataScope.emit(BaseCallback.convertError(resultCallback))

        } catch (exception: Exception) {
            //todo:need to be clarified further. Which error handling we want to have.
            ErrorController.showError(exception)
        }
    }

}
