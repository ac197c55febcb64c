/*
 * A ViewModel holding only the CachedUserInfo passed to its constructor.
 */
package com.torbezo.dowhatuser_home_root.presentation

import androidx.lifecycle.ViewModel

import mars.nomad.com.dowhatuser_common.info.CachedUserInfo

class HotelStayInfoViewModel(val myInfo: CachedUserInfo) : ViewModel() {

}
