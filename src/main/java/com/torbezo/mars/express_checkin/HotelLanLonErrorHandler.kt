/*
 * Handles a failed hotel location flow by showing an error alert on the screen this handler was
 * built for. Confirming the alert finishes that screen.
 */
package com.torbezo.mars.express_checkin

import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

import kotlinx.coroutines.flow.FlowCollector

import com.torbezo.mars.express_checkin_core.api.HotelLanLonResponse

/**
 * Exactly one of the two fields is non-null, because each public constructor sets one and leaves
 * the other null, so invoke shows one alert.
 */
class HotelLanLonErrorHandler private constructor(
    private val reservation: FragmentCheckReservation?,
    private val root: FragmentExpressCheckinRoot?
) {

    constructor(reservation: FragmentCheckReservation) : this(reservation, null)

    constructor(root: FragmentExpressCheckinRoot) : this(null, root)

    /**
     * Any error ends the flow with an alert; dismissing it finishes the activity through
     * HotelLanLonFinish (or HotelLanLonFinishAction for the root fragment).
     */
    suspend operator fun invoke(collector: FlowCollector<HotelLanLonResponse>, error: Throwable) {
        reservation?.let { reservation ->
            val context = reservation.requireContext()
            // requireContext throws if the fragment is detached, so this must run while the screen
            // is attached.
            DialogAlert(context,"예약 정보를 확인할 수 없습니다", onConfirm = HotelLanLonFinish(reservation)).show()
        }
        root?.let { root ->
            DialogAlert(
                context = root.requireContext(),
                message = "예약 정보를 확인할 수 없습니다",
                onConfirm = HotelLanLonFinishAction(root)
            ).show()
        }
    }
}
