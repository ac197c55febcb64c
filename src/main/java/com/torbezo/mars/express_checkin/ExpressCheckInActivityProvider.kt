/*
 * Lazily supplies the fragment's host activity; requireActivity throws IllegalStateException when
 * the fragment is not attached.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ExpressCheckInActivityProvider(
    private val fragment: Fragment,
): () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
