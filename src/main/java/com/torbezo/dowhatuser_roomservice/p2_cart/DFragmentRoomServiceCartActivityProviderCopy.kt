/*
 * Supplies the fragment's host activity on each call; requireActivity throws when the fragment has
 * no activity.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class DFragmentRoomServiceCartActivityProviderCopy(
 private val fragment: Fragment
 ) : () -> FragmentActivity {
 override fun invoke(): FragmentActivity {
 return this.fragment.requireActivity()
 }
}
