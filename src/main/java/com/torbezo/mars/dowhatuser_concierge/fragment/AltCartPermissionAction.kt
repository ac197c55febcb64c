/*
 * Zero-argument action that checks room permission for the item and then opens the reserve dialog
 * with no cancel callback.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import mars.nomad.com.a4_concierge_core.entity.Concierge2020

/**
 * 방 권한을 확인한 후 예약 화면을 보여주는 클래스입니다.
 */
internal class AltCartPermissionAction(
    private val sub: FragmentConciergeSub,
    private val concierge: Concierge2020
) : () -> Unit {
    override fun invoke() {
        // The dialog opens from the permission check's callback, not directly here.
        sub.mCartViewModel.checkRoomPermission(
            sub.requireContext(), concierge, AltReserveDialogAction(sub, concierge)
        )
    }
}
