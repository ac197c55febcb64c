/*
 * Runs one express check-in: loads rooms for the reservation's room type, takes the first room
 * with status "IP", waits for the fragment's price check, then sends the check-in request and
 * shows the finish dialog. All view-model state and UI callbacks come from the fragment passed in.
 */
package com.torbezo.mars.express_checkin

import androidx.lifecycle.lifecycleScope
import com.torbezo.mars.express_checkin_core.body.OwsCheckInBody
import com.torbezo.mars.express_checkin_core.entity.ows.OwsReservation
import com.torbezo.mars.express_checkin_core.entity.ows.OwsRoom
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert

/**
 * Holds the guest fields for one check-in; year, month and day must be numeric strings, because
 * toInt parses them when the request body is built.
 */
internal class CheckinLoader(
    private val fragment: FragmentCheckReservation,
    private val type: String,
    private val name: String,
    private val number: String,
    private val year: String,
    private val month: String,
    private val day: String,
) {
    suspend fun load() {
        // The room type code falls back to an empty string when no reservation data is loaded;
        // handleCheckinStart runs before the request, and on failure handleCheckinError runs and
        // collect does not.
        fragment.mOwsCheckInViewModel
            .loadRoomDataOws(fragment.mOwsCheckInViewModel.mOwsReservationData?.roomTypeCode ?: "")
            .catch { fragment.handleCheckinError(it) }
            .onStart { fragment.handleCheckinStart() }
            .collect { roomList ->
                val selectedRoom = roomList.firstOrNull { it.roomStatus == "IP" }

                // The request goes out only from the callback given to checkOwsPrice; selectedRoom
                // is null when no room has status "IP".
                fragment.checkOwsPrice {
                    // launchWhenResumed keeps this work suspended while the fragment is below the
                    // resumed state.
                    fragment.lifecycleScope.launchWhenResumed {
                        // With no "IP" room, the body carries an empty room name; year "1990" and
                        // month "07" parse to 1990 and 7.
                        val body = OwsCheckInBody(
                            fragment.mOwsCheckInViewModel.mSearchRsrvNo,
                            selectedRoom?.roomName ?: "",
                            type,
                            name,
                            number,
                            year.toInt(),
                            month.toInt(),
                            day.toInt()
                        )

                        fragment.mOwsCheckInViewModel.checkInOws(body)
                            .catch {
                                fragment.stopLoading()
                                ErrorController.showError(it)
                                DialogAlert(
                                    fragment.requireContext(),
                                    "체크인에 실패했습니다\n프론트에 문의해주시기 바랍니다"
                                ).show()
                            }
                            .onCompletion {
                                // onCompletion runs on success and also after the catch above, so
                                // loading stops in both cases.
                                fragment.stopLoading()
                            }
                            .collect {
                                // Uses selectedRoom; when no room has status "IP", an empty
                                // room is shown, as the request sent an empty room name.
                                DFragmentFinishCheckinOws(
                                    selectedRoom ?: OwsRoom(),
                                    fragment.mOwsCheckInViewModel.mOwsReservationData ?: OwsReservation(),
                                    true,
                                    {

                                    }
                                ).show(fragment.childFragmentManager, null)
                            }
                    }
                }
            }
    }
}
