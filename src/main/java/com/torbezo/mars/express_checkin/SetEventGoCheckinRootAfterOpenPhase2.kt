/*
 * Does the same navigation as SetEventGoCheckinRoot; SetEventOpenPhase2Action passes it to
 * openPhase2 as the second callback.
 */
package com.torbezo.mars.express_checkin

import androidx.navigation.fragment.findNavController
import mars.nomad.com.l7_activitymanager.ActivityManager

class SetEventGoCheckinRootAfterOpenPhase2(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        ActivityManager.goActivityCheckinRoot(fragment.findNavController())
    }
}
