package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a11_iot_core.entity.DbSmartKey

// 공유 키 개수를 기록하고 마스터 키가 앞에 오도록 정렬해 전달하는 수집기
class RoomSmartKeyListCollector(
    private val viewModel: SmartKeyViewModel,
    private val collector: FlowCollector<List<DbSmartKey>>
) : FlowCollector<List<DbSmartKey>> {
    /**
     * Counts every key, master included, before sorting.
     */
    override suspend fun emit(value: List<DbSmartKey>) {
        viewModel.sharedKeyCount = value.size
        // True sorts above false, so master keys come first; the sort is stable, so each group
        // keeps its order.
        collector.emit(value.sortedByDescending { it.isMaster })
    }
}
