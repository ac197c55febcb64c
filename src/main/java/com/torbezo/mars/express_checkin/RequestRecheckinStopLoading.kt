/*
 * Hides the loading indicator of whichever fragment it was built with; the private constructor is
 * reachable only through the two public ones, so exactly one reference is non-null.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hides the loading indicator when the re-checkin flow completes.
 */
internal class RequestRecheckinStopLoading private constructor(
    private val fragment: BaseExpressCheckInFragment?,
    private val phase2: DFragmentExpressCheckinPhase2?
) {

    constructor(fragment: BaseExpressCheckInFragment) : this(fragment, null)

    constructor(fragment: DFragmentExpressCheckinPhase2) : this(null, fragment)

    /**
     * Behaves the same whether error is null or not, so it can run after success and failure
     * alike.
     */
    suspend operator fun invoke(flow: FlowCollector<Unit>, error: Throwable?) {
        fragment?.stopLoading()
        phase2?.stopLoading()
    }
}
