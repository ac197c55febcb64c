/*
 * Returns the fragment's current host activity on each call; fails when the fragment is detached.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class UserActivityProvider(private val fragment: Fragment) : (() -> FragmentActivity) {
    override fun invoke() = fragment.requireActivity()
}
