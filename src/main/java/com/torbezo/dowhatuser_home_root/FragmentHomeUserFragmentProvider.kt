/*
 * Exposes a fixed Fragment as a producer function that returns that same instance on every call.
 */
package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment

class FragmentHomeUserFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
