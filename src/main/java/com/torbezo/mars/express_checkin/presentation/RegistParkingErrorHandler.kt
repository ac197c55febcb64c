/*
 * Rethrows any error given to onError, so the failure propagates unchanged.
 */
package com.torbezo.mars.express_checkin.presentation

import kotlinx.coroutines.flow.FlowCollector

private class RegistParkingErrorHandler {
    suspend fun  FlowCollector<Unit>.onError(e: Throwable){
        throw e
    }
}
