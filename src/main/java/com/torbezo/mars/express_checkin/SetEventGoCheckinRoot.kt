/*
 * Navigates through ActivityManager using the fragment's NavController; findNavController throws
 * if the fragment has no NavHost ancestor.
 */
package com.torbezo.mars.express_checkin

import androidx.navigation.fragment.findNavController
import mars.nomad.com.l7_activitymanager.ActivityManager

class SetEventGoCheckinRoot(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        ActivityManager.goActivityCheckinRoot(fragment.findNavController())
    }
}
