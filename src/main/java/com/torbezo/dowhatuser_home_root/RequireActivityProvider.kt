package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// RO: Provider pentru activitatea fragmentului, folosit ca owner al sharedViewModel.
// EN: Provides the fragment's activity, used as the sharedViewModel owner.
class RequireActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    // RO: Returneaza activitatea fragmentului fara cache local suplimentar.
    // EN: Returns the fragment activity without extra local caching.
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        return fragment.requireActivity()
    }
}
