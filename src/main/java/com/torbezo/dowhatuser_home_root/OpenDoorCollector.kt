/*
 * When the flag emits true, simulates a tap on the open-door layout and then clears the shared
 * open-doorlock-on-enter flag; a false value does nothing.
 */
package com.torbezo.dowhatuser_home_root

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.flow.FlowCollector

class OpenDoorCollector(
    private val home: FragmentHomeUser
) : FlowCollector<Boolean> {

    /*** FLOW ***/
    override suspend fun emit(value: Boolean) {
        if (value) {
            // If performClick throws, the error goes to ErrorController and the flag reset after
            // it is skipped.
            try {
                home.binding.linearLayoutOpenDoor.performClick()
                home.mUserSharedViewModel.setOpenDoorlockOnEnter(false)
            } catch (e: Exception) {
                ErrorController.showError(e)
            }
        }
    }
    /*** FLOW ***/
}
