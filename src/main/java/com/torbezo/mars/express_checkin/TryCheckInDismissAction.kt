package com.torbezo.mars.express_checkin

/**
 * Closes the fragment after the check-in dialog.
 */
class TryCheckInDismissAction(private val fragment: DFragmentExpressCheckinPhase2) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // Ignores its argument; closing the dialog also closes the fragment.
        fragment.dismiss()
    }
}
