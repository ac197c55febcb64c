package com.torbezo.mars.dowhatuser_concierge.fragment

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 장바구니 추가에 실패한 경우 토스트 메시지를 보여주는 역할을 합니다.
 */
internal suspend fun FragmentConciergeSub.addCartErrorToast(
    collector: FlowCollector<Concierge2020>,
    e: Throwable,
) {
    // The collector and the throwable's type are ignored; only the message is shown, and it may be
    // null.
    displayToast(e.message)
}
