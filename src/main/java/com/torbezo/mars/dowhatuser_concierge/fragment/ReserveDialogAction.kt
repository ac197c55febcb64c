package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.mars.dowhatuser_concierge.dialog.DialogReserve
import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 방 권한 확인이 끝나면 예약 및 예약 취소를 처리할 수 있는 예약 화면을 보여주는 클래스입니다.
 */
internal class ReserveDialogAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : (Unit) -> Unit {
    /**
     * Both the order and the cancel callbacks are passed, so the dialog can offer cancellation.
     */
    override fun invoke(it: Unit) {
        DialogReserve(
            sub.requireContext(),
            sub,
            sub.mOrderViewModel,
            sub.mViewModelShared,
            concierge,
            ReserveOrderCallback(sub),
            ReserveDeleteCallback(sub)
        ).show()
    }
}
