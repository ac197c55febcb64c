package com.torbezo.mars.dowhat2020.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

/**
 * Takes the app version from constants and checks with the backend if the app version is the newest.
 * Lets the callback return the value.
 */
class LatestVersionCheck(private val callback: DowhatHandler.DowhatLastestVersionCallback){

    /**
     * The scope is not used; success and failure both arrive only through the callback.
     */
    suspend fun invoke(scope: CoroutineScope) {
        // Matie builds check against their own version constant; every other build uses the resort
        // version.
        val version = if (DoWhatUserConstants.isMatie) DoWhatUserConstants.MATIE_VERSION else DoWhatUserConstants.RESORT_VERSION
        //Run the use case to check with the backend if the app is up-to-date.
        DowhatHandler.useCaseCheckAppVersionUpdate.run(version)
            .catch { LatestVersionCatch(callback).invoke(this, it) }
            .collect(LatestVersionCollector(callback))
    }
}
