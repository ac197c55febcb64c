package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 마스터 키 생성 결과(Int)를 그대로 전달하는 수집기
class MasterKeyProgressCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Int> {
    /**
     * Passes each value on unchanged, so values keep their order and count.
     */
    override suspend fun emit(value: Int) {
        collector.emit(value)
    }
}
