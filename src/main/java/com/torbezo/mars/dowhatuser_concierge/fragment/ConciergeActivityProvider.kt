/*
 * Lazily yields the fragment's host activity; requireActivity throws if the fragment is
 * unattached.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ConciergeActivityProvider(private val fragment: Fragment) : (() -> FragmentActivity) {
    override fun invoke() = fragment.requireActivity()
}
