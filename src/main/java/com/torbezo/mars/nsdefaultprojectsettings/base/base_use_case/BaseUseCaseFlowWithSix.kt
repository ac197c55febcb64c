package com.torbezo.mars.nsdefaultprojectsettings.base.base_use_case

import kotlinx.coroutines.flow.Flow

/**
 * When you need to have only use case, you can use this with six parameter.
 */
abstract class BaseUseCaseFlowWithSix<P, Q, W, X, Y, Z, T> {
    /**
     * Parameters have no Any bound here, so nullable types are allowed for all six.
     */
    abstract suspend fun run(
        param1: P,
        param2: Q,
        param3: W,
        param4: X,
        param5: Y,
        param6: Z,
    ): Flow<T>
}
