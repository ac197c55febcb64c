/*
 * Declares entry points that open find-ID and find-password flows from a fragment, with
 * KcpCertInfo optional and null by default.
 */
package com.torbezo.dowhatuser_init_delegate.navigation

import androidx.fragment.app.Fragment
import mars.nomad.com.dowhatuser_common.entity.KcpCertInfo

interface INavigationFindAccount {
    fun openFindId(fragment: Fragment, kcpInfo: KcpCertInfo? = null)
    fun openFindPw(fragment: Fragment, isAfterLogin: Boolean, kcpInfo: KcpCertInfo? = null)
}
