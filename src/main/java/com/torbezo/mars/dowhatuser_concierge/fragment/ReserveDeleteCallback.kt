package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 사용자가 예약 취소를 진행한 경우 Callback 형태로 처리하기 위한 예약 취소 콜백 클래스입니다.
 */
internal class ReserveDeleteCallback(private val sub: FragmentConciergeSub) :
    (Concierge2020) -> Unit {
    /**
     * Cancelling a reservation runs deleteClean for the item.
     */
    override fun invoke(item: Concierge2020) {
        sub.deleteClean(item)
    }
}
