/*
 * Emits the authCode from a check-in response into a string flow, or an empty string when the code
 * is null.
 */
package com.torbezo.mars.express_checkin_core.repository

import com.torbezo.mars.express_checkin_core.api.ApplyDowhatCheckInResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ApplyDowhatCheckInEmit(private val collector : FlowCollector<String>) {
	suspend operator fun invoke(response : ApplyDowhatCheckInResponse) {
		collector.emit(response.authCode ?: "")
	}
}
