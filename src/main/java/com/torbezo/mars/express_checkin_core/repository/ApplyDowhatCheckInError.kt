/*
 * Rethrows the given exception unchanged so the failure reaches the caller.
 */
package com.torbezo.mars.express_checkin_core.repository

internal class ApplyDowhatCheckInError {
	suspend operator fun invoke(e : Exception) {
		throw e
	}
}
