/*
 * Declares suspend operations that check auto-login info, perform a temporary join, and log in
 * temporarily with device details, each delivering its result as a Flow.
 */
package com.torbezo.dowhatuser_init_delegate.navigation

import kotlinx.coroutines.flow.Flow
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo

interface IInitCoreDelegate {
    suspend fun useCaseCanAutoUserLogin(): Flow<AutoLoginInfo>
    suspend fun useCaseTryTempJoin(): Flow<AutoLoginInfo>
    suspend fun useCaseTryTempLogin(
        osVersion: String,
        appVersion: String,
        pushKey: String,
        deviceName: String,
        info: AutoLoginInfo,
        customerId: String
    ): Flow<Unit>
}
