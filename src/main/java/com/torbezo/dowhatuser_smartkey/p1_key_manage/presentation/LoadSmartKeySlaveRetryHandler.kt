package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 메시지가 "err11"로 끝나는 오류는 빈 문자열로 대신 내보내고, 그 밖의 오류는 다시 던진다
class LoadSmartKeySlaveRetryHandler(
    private val collector: FlowCollector<String>
) {
    /**
     * Emits on the constructor's String collector, not the Int parameter; a null message is
     * rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable) {
        if (e.message?.endsWith("err11") != true) throw e
        this.collector.emit("")
    }
}
