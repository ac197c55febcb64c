package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 마스터 키 생성 흐름의 catch 처리 — 받은 오류를 그대로 다시 던진다
class CreateMasterKeyErrorHandler() {
    /**
     * The collector is unused; rethrowing means the failure ends the flow instead of emitting a
     * value.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        throw e
    }
}
