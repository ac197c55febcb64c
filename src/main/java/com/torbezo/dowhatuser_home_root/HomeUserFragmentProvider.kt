package com.torbezo.dowhatuser_home_root

import androidx.fragment.app.Fragment

// RO: Provider-ul de owner pentru delegatul viewModel.
// EN: Owner provider for the viewModel delegate.
class HomeUserFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    // RO: Returneaza chiar fragmentul primit.
    // EN: Returns the given fragment itself.
    override fun invoke(): Fragment = fragment
}
