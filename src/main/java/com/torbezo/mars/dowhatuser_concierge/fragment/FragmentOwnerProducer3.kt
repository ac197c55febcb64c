package com.torbezo.mars.dowhatuser_concierge.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProducer3(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the fragment itself, scoping the view model to this fragment.
     */
    override fun invoke(): Fragment = fragment
}
