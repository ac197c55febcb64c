/*
 * Returns the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is not attached.
 */
package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SharedActivityProducer(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
