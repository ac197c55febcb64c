/*
 * Sends the user to the check-in root screen through ActivityManager, using the fragment's own
 * NavController.
 */
package com.torbezo.mars.express_checkin

import androidx.navigation.fragment.findNavController
import mars.nomad.com.l7_activitymanager.ActivityManager

internal class GoCheckinRootCallback(private val reservation: FragmentCheckReservation) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        ActivityManager.goActivityCheckinRoot(reservation.findNavController())
    }
}
