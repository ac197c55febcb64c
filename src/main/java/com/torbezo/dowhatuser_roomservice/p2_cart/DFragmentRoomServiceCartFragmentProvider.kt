/*
 * Hands back the wrapped fragment itself on every call, as a producer function.
 */
package com.torbezo.dowhatuser_roomservice.p2_cart

import androidx.fragment.app.Fragment

internal class DFragmentRoomServiceCartFragmentProvider(
 private val fragment: Fragment
 ) : () -> Fragment {
 override fun invoke(): Fragment {
 return this.fragment
 }
}
