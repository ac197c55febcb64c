package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

/**
 * When you need to have only use case, you can use this with Three parameter.
 */
abstract class BaseUseCaseFlowWithThree<P : Any, Q : Any, W : Any, T> {
    /**
     * The Any bounds keep all three parameters non-null.
     */
    abstract suspend fun run(
        param1: P, param2: Q, param3: W
    ): Flow<T>
}
