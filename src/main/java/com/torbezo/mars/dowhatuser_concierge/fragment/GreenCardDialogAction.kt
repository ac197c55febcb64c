package com.torbezo.mars.dowhatuser_concierge.fragment

/**
 * On each call, shows a new DFragmentGreenCard on the fragment's child fragment manager with no
 * tag.
 */
internal class GreenCardDialogAction(private val sub: FragmentConciergeSub) : () -> Unit {
    override fun invoke() {
        val dialog = DFragmentGreenCard()
        dialog.show(sub.childFragmentManager, null)
    }
}
