/*
 * On true, runs activateKeyRoomSlave for the session in model.myInfo, sending errors to
 * LoadSmartKeySlaveRetryHandler and each result through NumberToStringCollector into collector.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * 키 대여 실행
 * */
class LoadSmartKeySlaveCollector(
    private val model: SmartKeyViewModel,
    private val collector: FlowCollector<String>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            model
                .activateKeyRoomSlave("", model.myInfo.serviceSessionId)
                .catch { LoadSmartKeySlaveRetryHandler(collector)(this, it) }
                .collect(NumberToStringCollector(collector))
        } else {
            // False means the mobile key share limit was reached, so the collecting flow fails
            // with that message.
            throw Exception("모바일키 공유 최대개수를 초과했습니다.")
        }
    }
}
