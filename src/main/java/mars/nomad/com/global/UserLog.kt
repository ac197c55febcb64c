/*
 * Sends user-behaviour log lines to the server through the injected CommonApiModel, each call in
 * its own IO coroutine whose Job is returned. Empty messages are dropped before any request, and
 * failures are reported to ErrorController instead of being thrown.
 */
package mars.nomad.com.global

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mars.nomad.com.dowhatuser_common.api.CommonApiModel
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object UserLog : KoinComponent {
    /**
     * Resolved lazily from Koin on first use, so the module must be loaded before log is called.
     */
    private val mCommonApi: CommonApiModel by inject()

    /**
     * fun for logging user's behaviors
     */
    fun log(message: String) = CoroutineScope(Dispatchers.IO).launch {
        try {
            if (message.isEmpty()) return@launch

            mCommonApi.userLog(
                logType = DoWhatUserConstants.type,
                tag = "ANDROID",
                message = message
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    fun log(type: String, message: String) = CoroutineScope(Dispatchers.IO).launch {
        try {
            if (message.isEmpty()) return@launch

            mCommonApi.userLog(
                logType = type,
                tag = "ANDROID",
                message = message
            )
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
