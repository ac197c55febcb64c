package com.torbezo.dowhatuser_home_root

// Closes the activity after checkout.
internal class CheckValanceFinishAction(
    private val fragment: FragmentHomeUser
) : (Unit) -> Unit {
    /**
     * Throws if the fragment is no longer attached to an activity.
     */
    override fun invoke(p1: Unit) {
        fragment.requireActivity().finish()
    }
}
