package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

// 받은 Int 값을 문자열로 바꿔 전달하는 수집기
class NumberToStringCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Int> {
    /**
     * Converts with plain toString, so 12 becomes "12" and -1 becomes "-1".
     */
    override suspend fun emit(value: Int) {
        collector.emit(value.toString())
    }
}
