/*
 * Declares a run that takes five typed arguments and returns a Flow of T.
 */
package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

abstract class BaseUseCaseFlowWithFive<P, Q, W, X, Y, T> {
    abstract suspend fun run(param1: P, param2: Q, param3: W, param4: X,param5 : Y): Flow<T>
}
