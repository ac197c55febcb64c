/*
 * Returns the wrapped fragment on every call, so it can serve as a fragment-scoped owner lambda.
 */
package com.torbezo.mars.express_checkin

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
