/*
 * Closes the host activity of the given home fragment whenever it is invoked.
 */
package com.torbezo.dowhatuser_home_root

internal class ExpressCheckOutFirstFinish(
    private val fragment: FragmentHomeUser
) : (Unit)->Unit {
    override fun invoke(p1: Unit) {
        fragment.requireActivity().finish()
    }
}
