package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 사용자가 예약을 진행한 경우 Callback 형태로 처리하기 위한 주문 콜백 클래스입니다.
 */
internal class AltReserveOrderCallback(val sub: FragmentConciergeSub) : (Concierge2020) -> Unit {
    /**
     * Behaves the same as ReserveOrderCallback and passes the item to orderReserve.
     */
    override fun invoke(it: Concierge2020) {
        sub.orderReserve(it)
    }
}
