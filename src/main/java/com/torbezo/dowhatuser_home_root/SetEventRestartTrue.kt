package com.torbezo.dowhatuser_home_root

// RO: Lambda pentru evenimentul de restart; valoarea Unit este ignorata.
// EN: Restart event lambda; the Unit value is ignored.
internal class SetEventRestartTrue(
    private val homeUser: FragmentHomeUser
) : (Unit) -> Unit {
    // RO: Reporneste aplicatia cu flag-ul true.
    // EN: Restarts the app with the flag set to true.
    override fun invoke(it: Unit) {
        // The Unit argument carries nothing; every call restarts with true regardless of how often
        // the event fires.
        homeUser.restartHwApp(true)
    }
}
