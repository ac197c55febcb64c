/*
 * Catch handler for the notice flow that only prints the stack trace and changes nothing on
 * screen.
 */
package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector

internal class NoticeErrorHandler : suspend FlowCollector<Unit>.(Throwable) -> Unit{
    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        p2.printStackTrace()
    }
}
