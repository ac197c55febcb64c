/*
 * When invoked with Unit, finishes the activity hosting the root fragment.
 */
package com.torbezo.mars.express_checkin

class NearByHotelFinishAction(
    private val root: FragmentExpressCheckinRoot
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        root.requireActivity().finish()
    }
}
