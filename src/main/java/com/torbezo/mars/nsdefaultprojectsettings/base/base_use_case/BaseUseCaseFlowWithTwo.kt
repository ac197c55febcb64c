package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

/**
 * When you need to have only use case, you can use this with two parameter.
 */
abstract class BaseUseCaseFlowWithTwo<P : Any, Q : Any, T> {
    /**
     * Both parameters are bounded by Any, so neither may be null.
     */
    abstract suspend fun run(
        param1: P, param2: Q
    ): Flow<T>
}
