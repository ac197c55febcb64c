/*
 * Push handler that refreshes congestion data only when the root's current navigation fragment is
 * the user home screen.
 */
package com.torbezo.mars.dowhat2020

import androidx.fragment.app.Fragment
import com.torbezo.dowhatuser_home_root.FragmentHomeUser
import mars.nomad.com.global.db.Push

internal class ActivityDoWhatRootPushCongestHandler(private val root: ActivityDoWhatRoot) : (Push) -> Unit {
    override fun invoke(p1: Push) {
        val f: Fragment? = root.getCurrentNavFragment()
        // A null fragment fails the is-check, so nothing is called; the check also smart-casts f
        // for loadCongest.
        if (f is FragmentHomeUser) f.loadCongest()
    }
}
