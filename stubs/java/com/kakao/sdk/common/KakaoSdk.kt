// Stand-in for the Kakao SDK (common), which the registry does not serve.
package com.kakao.sdk.common

import android.content.Context
import com.kakao.sdk.common.model.ApplicationContextInfo
import com.kakao.sdk.common.model.ServerHosts

/** Holds the app key and the application's info once init has run. */
object KakaoSdk {
    lateinit var appKey: String
    lateinit var applicationContextInfo: ApplicationContextInfo
    var hosts: ServerHosts = ServerHosts()
    val kaHeader: String get() = "sdk/standin os/android origin/${applicationContextInfo.packageName}"

    @JvmStatic
    fun init(context: Context, appKey: String) {
        this.appKey = appKey
        applicationContextInfo = ApplicationContextInfo(context.packageName, "kakao$appKey")
    }
}
