package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.OwsBalanceResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A missing or non-integer balance, such as "12.50", becomes 0 rather than failing.
 */
internal suspend fun FlowCollector<Int>.emitBalance(resultModel: OwsBalanceResponse) {
    emit(resultModel.balance?.toIntOrNull() ?: 0)
}
