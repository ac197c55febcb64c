package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel

// 모바일 키 모델에서 분할된 키 목록만 꺼내 전달하는 수집기
class MasterShareKeyCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<MobileKeyDataModel> {
    /**
     * Only splitMobileKey is passed on; the rest of the model is dropped.
     */
    override suspend fun emit(model: MobileKeyDataModel) {
        collector.emit(model.getSplitMobileKey())
    }
}
