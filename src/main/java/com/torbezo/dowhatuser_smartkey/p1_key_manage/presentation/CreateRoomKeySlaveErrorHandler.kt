package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 객실 슬레이브 키 생성 흐름의 catch 처리 — 받은 오류를 그대로 다시 던진다
class CreateRoomKeySlaveErrorHandler() {
    /**
     * Rethrows every error, so a slave key failure ends the flow with no emission.
     */
    suspend operator fun invoke(collector: FlowCollector<String>, e: Throwable) {
        throw e
    }
}
