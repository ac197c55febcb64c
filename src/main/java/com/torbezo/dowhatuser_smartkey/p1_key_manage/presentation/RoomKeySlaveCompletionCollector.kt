package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 슬레이브 키 생성 결과 문자열은 버리고 완료(Unit)만 전달하는 수집기
class RoomKeySlaveCompletionCollector(
    private val collector: FlowCollector<Unit>
) : FlowCollector<String> {
    /**
     * The string is discarded; each upstream value yields exactly one Unit.
     */
    override suspend fun emit(value: String) {
        collector.emit(Unit)
    }
}
