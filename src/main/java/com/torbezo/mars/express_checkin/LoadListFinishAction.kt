/*
 * When invoked, closes the activity hosting the root check-in fragment.
 */
package com.torbezo.mars.express_checkin

class LoadListFinishAction(
    private val root: FragmentExpressCheckinRoot
): (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        root.requireActivity().finish()
    }
}
