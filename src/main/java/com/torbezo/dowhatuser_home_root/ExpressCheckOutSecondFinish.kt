/*
 * When invoked, finishes the activity that hosts the given home fragment.
 */
package com.torbezo.dowhatuser_home_root

internal class ExpressCheckOutSecondFinish(
    private val fragment: FragmentHomeUser
) : (Unit)->Unit {
    override fun invoke(p1: Unit) {
        fragment.requireActivity().finish()
    }
}
