/*
 * Supplies the fragment's host activity on demand. requireActivity throws if the fragment is not
 * attached at call time.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class MobilePayActivityOwnerProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }

}
