package com.torbezo.mars.express_checkin

/**
 * Runs the next action when the re-checkin error dialog is dismissed.
 */
class RequestRecheckinDismissAction(private val doNextAction: (Unit) -> Unit) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // The flow continues only after the user closes the failure dialog.
        doNextAction.invoke(Unit)
    }
}
