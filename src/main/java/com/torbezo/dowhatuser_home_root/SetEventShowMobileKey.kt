package com.torbezo.dowhatuser_home_root

import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentMobileKeyMain

// RO: Lambda pentru evenimentul de mobile key; valoarea Unit este ignorata.
// EN: Mobile-key event lambda; the Unit value is ignored.
internal class SetEventShowMobileKey(
    private val homeUser: FragmentHomeUser
) : (Unit) -> Unit {
    // RO: Afiseaza dialogul de mobile key pe childFragmentManager al fragmentului host.
    // EN: Shows the mobile-key dialog on the host fragment's childFragmentManager.
    override fun invoke(it: Unit) {
        // A new dialog instance is built on every event, so repeated events can stack several
        // dialogs.
        val fragment = DFragmentMobileKeyMain()
        // Using childFragmentManager ties the dialog to the home fragment's lifecycle; a null tag
        // means it cannot be found later by tag.
        fragment.show(homeUser.childFragmentManager, null)
    }
}
