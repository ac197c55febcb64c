/*
 * Declares a run that takes four typed arguments and returns a Flow of T.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

abstract class BaseUseCaseFlowWithFour<P, Q, W, X, T> {
    abstract suspend fun run(param1: P, param2: Q, param3: W, param4: X): Flow<T>
}
