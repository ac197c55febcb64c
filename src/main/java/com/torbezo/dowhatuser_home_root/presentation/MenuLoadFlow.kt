/*
 * Reloads the menu and hotel/room info from the database; when check-in is required, it tries an
 * auto check-in and reloads both again on success.
 */
package com.torbezo.dowhatuser_home_root.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class MenuLoadFlow(
    private val viewModel: HomeViewModel,
    private val openType: Int,
    private val requireCheckIn: Boolean,
) {

    suspend operator fun invoke(collector: FlowCollector<Unit>): Unit {
        // isSlave is true only when openType is 3.
        val isSlave: Boolean = (openType == 3)
        viewModel.loadMenuFromDb(isSlave)
        viewModel.loadHotelAndRoomInfoFromDb()

        // Without required check-in, the collector receives nothing.
        if(!requireCheckIn) return

        viewModel.useCaseTryAutoCheckInAsUser
            .run()
            .catch { error -> throw (error) }
            .collect { isCheckIn ->
                if(isCheckIn) {
                    viewModel.loadMenuFromDb(isSlave)
                    viewModel.loadHotelAndRoomInfoFromDb()
                } else {
                    // A failed check-in throws before emit, so nothing is emitted.
                    throw Exception("Failed to checkin")
                }

                collector.emit(Unit)
            }

    }

}
