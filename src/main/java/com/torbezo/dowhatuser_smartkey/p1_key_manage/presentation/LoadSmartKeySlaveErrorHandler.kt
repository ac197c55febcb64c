package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 슬레이브 키 로드 흐름의 catch 처리 — 받은 오류를 그대로 다시 던진다
class LoadSmartKeySlaveErrorHandler() {
    /**
     * Every error is rethrown; the Boolean collector is never used.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, e: Throwable) {
        throw e
    }
}
