package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a11_iot_core.entity.DbSmartKey

// 객실 스마트키 목록 조회 흐름의 catch 처리 — 받은 오류를 그대로 다시 던진다
class GetRoomSmartKeyListErrorHandler() {
    /**
     * Rethrows, so a list failure ends the flow rather than emitting an empty list.
     */
    suspend operator fun invoke(collector: FlowCollector<List<DbSmartKey>>, e: Throwable) {
        throw e
    }
}
