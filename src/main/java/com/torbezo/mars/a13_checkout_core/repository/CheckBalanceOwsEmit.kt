package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.a13_checkout_core.api.OwsBalanceResponse
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * A missing or unreadable balance becomes 0. A fractional balance, such as "12.50", is rounded away
 * from zero (to 13), so an unpaid balance never reads as settled.
 */
internal suspend fun FlowCollector<Int>.emitBalance(resultModel: OwsBalanceResponse) {
    emit(resultModel.balance?.toBigDecimalOrNull()?.setScale(0, RoundingMode.UP)?.toInt() ?: 0)
}
