/*
 * Each value emitted by the auto-login flow moves the splash view model into its login-success
 * state.
 */
package com.torbezo.mars.dowhat2020

import kotlinx.coroutines.flow.FlowCollector

internal class AutoLoginSuccessCollector<T>(private val root : ActivityDoWhatRoot): FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        root.mViewModelSplash.changeToLoginSuccess()
    }
}
