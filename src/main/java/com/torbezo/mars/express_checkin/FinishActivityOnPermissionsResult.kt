/*
 * Finishes the fragment's host activity when invoked; requireActivity throws if the fragment is
 * detached.
 */
package com.torbezo.mars.express_checkin

class FinishActivityOnPermissionsResult(private val fragment: FragmentExpressCheckinRoot): Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.requireActivity().finish()
    }
}
