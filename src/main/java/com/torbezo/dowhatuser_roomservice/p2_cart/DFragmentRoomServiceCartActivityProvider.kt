/*
 * Supplies the fragment's host activity whenever invoked; requireActivity throws if the fragment
 * is not attached.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class DFragmentRoomServiceCartActivityProvider(
 private val fragment: Fragment
 ) : () -> FragmentActivity {
 override fun invoke(): FragmentActivity {
 return this.fragment.requireActivity()
 }
}
