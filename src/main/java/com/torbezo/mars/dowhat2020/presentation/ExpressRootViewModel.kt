/*
 * View model exposing the cached user info, push utility, user network controller and auto-login
 * check use case as public injected properties; its one behavior, clearCachedData, delegates to
 * the cached user info.
 */
package com.torbezo.mars.dowhat2020.presentation

import androidx.lifecycle.ViewModel

import mars.nomad.com.a1_init_core.usecase.UseCaseCanAutoUserLogin
import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.PushUtil

class ExpressRootViewModel(
    val myInfo: CachedUserInfo,
    val pushUtil: PushUtil<Any>,
    val userNetworkController: UserNetworkController,
    val useCaseCanAutoLogin: UseCaseCanAutoUserLogin
) : ViewModel() {

    fun clearCachedData() {
        myInfo.clearData()
    }
}
