/*
 * Suspend error callback for the pay-and-checkout flow that logs the exception message together
 * with the current room name.
 */
package mars.nomad.com.a12_order_core.repository

import mars.nomad.com.global.UserLog

internal class PayAndCheckoutErrorHandler(
    private val repository: OrderRepositoryImpl
) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        UserLog.log(
            "HANWHA_PAY",
            "[PHASE3N][${repository.myInfo.roomInfo?.room_name}] errorcode : ${e.message}}"
        )
        // Rethrowing keeps the failure visible to the caller.
        throw e
    }
}
