/*
 * Does the same navigation as SetEventGoCheckinRoot; SetEventEarlyRoomCheck passes it to
 * loadAutoSelectRoomList as the second callback for early rooms.
 */
package com.torbezo.mars.express_checkin

import androidx.navigation.fragment.findNavController
import mars.nomad.com.l7_activitymanager.ActivityManager

class SetEventGoCheckinRootAfterEarly(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        ActivityManager.goActivityCheckinRoot(fragment.findNavController())
    }
}
