/*
 * Suspend error callback for the mobile-pay setup request that logs the exception message together
 * with the current room name.
 */
package mars.nomad.com.a12_order_core.repository

import mars.nomad.com.global.UserLog

internal class SetOrderMobilePayErrorHandler(
    private val repository: OrderRepositoryImpl
) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        UserLog.log(
            "HANWHA_PAY",
            "[PHASE2][${repository.myInfo.roomInfo?.room_name}] errorcode : ${e.message}}"
        )
        // Rethrown so the caller's flow still fails.
        throw e
    }
}
