package com.torbezo.mars.express_checkin

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

import kotlinx.coroutines.flow.FlowCollector

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

class HotelLanLonErrorHandler(
    private val root: FragmentExpressCheckinRoot
) {

    /**
     * Any error in the hotel lookup shows an alert whose OK button closes the activity.
     */
    suspend operator fun invoke(p1: FlowCollector<HotelLanLonResponse>, e: Throwable) {
        DialogAlert(
            context = root.requireContext(),
            message = "예약 정보를 확인할 수 없습니다",
            onOkClick = HotelLanLonFinishAction(root)
        ).show()
    }
}
