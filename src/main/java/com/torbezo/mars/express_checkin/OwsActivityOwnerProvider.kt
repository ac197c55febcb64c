/*
 * Returns the fragment's host activity when called. requireActivity throws if the fragment is
 * detached at that moment.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class OwsActivityOwnerProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }

}
