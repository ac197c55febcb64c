/*
 * Runs one load for each emitted value. The OWS path or the room-type path is chosen by
 * DoWhatUserConstants.isOws, and each is wrapped with loading, error and result handlers on the
 * reservation screen. A pet room-type check follows.
 */
package com.torbezo.mars.express_checkin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import mars.nomad.com.dowhatuser_common.info.DoWhatUserConstants

internal class LoadListCollector(
    private val reservation: FragmentCheckReservation,
    private val loadReCheckinList: Boolean,
) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {

        if (DoWhatUserConstants.isOws) {
            // In both branches onCompletion sits upstream of catch, so stopLoading also runs when
            // the load fails.
            reservation
                .mOwsCheckInViewModel
                .loadDataOws()
                .onStart(OwsStartLoadingAction(reservation))
                .onCompletion(OwsStopLoadingAction(reservation))
                .catch(OwsErrorAction(reservation))
                .collect(OwsCheckInCollector(reservation))

        } else {
            reservation.mCheckInViewModel.loadRoomTypeList2(loadReCheckinList)
                .onStart(RoomTypeStartLoadingAction(reservation))
                .onCompletion(RoomTypeStopLoadingAction(reservation))
                .catch(RoomTypeErrorAction(reservation))
                .collect(RoomTypeCollector(reservation))
        }

        // This runs only after collect returns. Names are joined with commas, so A and B give
        // "A,B", and the callback does nothing.
        reservation.checkPetRoomType(
            reservation.mCheckInViewModel.getRoomTypeList().joinToString(",", transform = RoomTypeNameTransform),
            RoomTypeCheckCallback
        )
    }
}
