/*
 * Rethrows every error it is given unchanged, so a key return failure propagates out of the
 * invoking code.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

/**
 * 키 반납 에러처리
 * */
class RemoveRoomKeySlaveErrorHandler {
    suspend inline operator fun invoke(collector: FlowCollector<Unit>, e: Throwable) {
        throw e
    }
}
