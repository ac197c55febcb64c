/*
 * Maps each emitted key list to a Boolean saying whether one more key may be created.
 */
package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a11_iot_core.entity.DbSmartKey

// 키 개수가 고객 최대 인원(max_person)보다 적으면 true를 내보내는 수집기
class MaxPersonCheckCollector(
    private val viewModel: SmartKeyViewModel,
    private val collector: FlowCollector<Boolean>
) : FlowCollector<List<DbSmartKey>> {
    override suspend fun emit(value: List<DbSmartKey>) {
        // A null customerInfo or max_person counts as 0, which gives false; 2 keys with max_person
        // 3 gives true.
        val isCreateAvailable = value.size < (viewModel.myInfo.customerInfo?.max_person?:0)
        collector.emit(isCreateAvailable)
    }
}
