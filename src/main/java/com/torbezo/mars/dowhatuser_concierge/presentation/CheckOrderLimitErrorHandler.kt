/*
 * Shows an order-limit error via ErrorController without rethrowing, so the catching flow
 * completes instead of failing.
 */
package com.torbezo.mars.dowhatuser_concierge.presentation

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

internal suspend fun FlowCollector<Concierge2020>.handleCheckOrderLimitError(e: Throwable) {
    ErrorController.showError(e)
}
