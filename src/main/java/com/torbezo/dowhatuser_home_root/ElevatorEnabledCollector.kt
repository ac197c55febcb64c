/*
 * For each emitted flag, checks through DoWhatUserConstants.useElevator whether the user's hotel
 * uses the elevator, and attaches a layout listener only when both that check and the flag are
 * true.
 */
package com.torbezo.dowhatuser_home_root

import kotlinx.coroutines.flow.FlowCollector
import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

class ElevatorEnabledCollector(
    private val home: FragmentHomeUser
) : FlowCollector<Boolean> {

    /*** FLOW ***/
    override suspend fun emit(chk: Boolean) {
        val hotelSeq = home.mUserSharedViewModel.myInfo.hotelSeq
        val isLeciel = home.mUserSharedViewModel.myInfo.checkLeciel()

        val use = DoWhatUserConstants.useElevator(hotelSeq, isLeciel)

        // 엘리베이터 사용 호텔이면 레이아웃 완료 후 엘리베이터 영역 처리
        if (use && chk) {
            // The ?. chain skips registration when _binding or the elevator layout is null.
            home._binding?.linearLayoutElevator?.viewTreeObserver?.addOnGlobalLayoutListener(
                InitLiveDataGlobalLayoutListener(home)
            )
        }

        // This reset runs on every emission, whether or not the listener was attached.
        home.mUserSharedViewModel.setOpenDoorlockOnEnter(false)
    }
    /*** FLOW ***/
}
