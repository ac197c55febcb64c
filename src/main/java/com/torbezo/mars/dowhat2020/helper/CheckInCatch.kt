/*
 * Rethrows every error caught from the check-in flow, unchanged, to its collector's caller.
 */
package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.flow.FlowCollector

class CheckInCatch{

    suspend fun invoke(collector: FlowCollector<String>, e: Throwable) {
        throw e
    }
}
