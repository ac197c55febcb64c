package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * Shows the throwable's message through ErrorController.showMessage, or an empty string when the
 * message is null.
 */
internal suspend fun FlowCollector<Boolean>.showImmediateErrorMessage(e: Throwable) {
    ErrorController.showMessage(e.message.orEmpty())
}
