/*
 * Returns the given fragment's host activity when invoked, throwing if the fragment is detached.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CartActivityProvider(private val fragment: Fragment) : (() -> FragmentActivity) {
    override fun invoke() = fragment.requireActivity()
}
