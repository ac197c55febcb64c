package com.torbezo.dowhatuser_checkout.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

public class RequireActivityProviderAlt(
  private val fragment: Fragment,
) : () -> FragmentActivity {
  /**
   * Throws IllegalStateException if the fragment is not attached to an activity when called.
   */
  override fun invoke(): FragmentActivity = fragment.requireActivity()
}
