package com.torbezo.dowhatuser_smartkey.p1_key_manage.presentation

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.a11_iot_core.entity.MobileKeyDataModel

// 공유 모바일 키 조회 흐름의 catch 처리 — 받은 오류를 그대로 다시 던진다
class GetMasterShareMobileKeyErrorHandler() {
    /**
     * The collector is ignored; any lookup failure reaches the caller unchanged, with no fallback
     * model.
     */
    suspend operator fun invoke(collector: FlowCollector<MobileKeyDataModel>, e: Throwable) {
        throw e
    }
}
