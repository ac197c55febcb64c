/*
 * When invoked, finishes the activity that hosts the root check-in fragment.
 */
package com.torbezo.mars.express_checkin

class HotelLanLonFinishAction(
    private val root: FragmentExpressCheckinRoot
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        root.requireActivity().finish()
    }
}
