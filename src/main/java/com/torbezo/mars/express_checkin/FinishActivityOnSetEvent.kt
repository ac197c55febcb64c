/*
 * Ends the host activity when invoked, with the same body as FinishActivityOnPermissionsResult.
 */
package com.torbezo.mars.express_checkin

class FinishActivityOnSetEvent(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.requireActivity().finish()
    }
}
