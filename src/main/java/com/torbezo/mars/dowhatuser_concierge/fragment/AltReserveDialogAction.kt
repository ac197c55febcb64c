package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.dowhatuser_concierge.dialog.DialogReserve
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 방 권한 확인이 끝나면 예약 화면을 보여주는 클래스입니다.
 * 예약 취소 콜백은 넘기지 않습니다.
 */
internal class AltReserveDialogAction(
    val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : (Unit) -> Unit {
    /**
     * No cancel callback is passed, unlike ReserveDialogAction.
     */
    override fun invoke(it: Unit) {
        DialogReserve(
            sub.requireContext(),
            sub,
            sub.mOrderViewModel,
            sub.mViewModelShared,
            concierge,
            AltReserveOrderCallback(sub)
        ).show()
    }
}
