/*
 * View model exposing cached user info, push utility, user network controller and an image header
 * caching use case as public properties; clearCachedData only forwards to the cached user info's
 * clearData.
 */
package com.torbezo.mars.dowhat2020.presentation

import androidx.lifecycle.ViewModel

import mars.nomad.com.dowhatuser_common.http.UserNetworkController
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.PushUtil
import mars.nomad.com.l3_imageloader_m.usecase.UseCaseCacheAndReturnImageHeaderList

class RootViewModel(
    val myInfo: CachedUserInfo,
    val pushUtil: PushUtil<Any>,
    val userNetworkController: UserNetworkController,
    val useCaseCacheAndReturnImageHeaderList: UseCaseCacheAndReturnImageHeaderList
) : ViewModel() {

    fun clearCachedData() {
        myInfo.clearData()
    }
}
