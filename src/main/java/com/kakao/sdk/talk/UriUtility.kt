/*
 * Builds the HTTPS address that opens the channel follow page on the configured apps host, filling
 * the key, return address and header value from SDK-wide settings unless the caller passes its
 * own.
 */
package com.kakao.sdk.talk

import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.common.model.ServerHosts

/**
 * Utility for generating Talk's Uris.
 *
 */
internal class UriUtility(private val hosts: ServerHosts = KakaoSdk.hosts) {

    /**
     * Query parameters are appended in this fixed order, and the default return_url is the app's
     * custom scheme with host channel.
     */
    fun followChannelUrl(
        channelPublicId: String,
        agt: String? = null,
        appKey: String = KakaoSdk.appKey,
        returnUrl: String = "${KakaoSdk.applicationContextInfo.customScheme}://channel",
        ka: String = KakaoSdk.kaHeader,
    ): Uri = Uri.Builder()
        .scheme("https")
        .authority(hosts.apps)
        .path("talk/channel/follow")
        .appendQueryParameter("app_key", appKey)
        .appendQueryParameter("channel_public_id", channelPublicId)
        .appendQueryParameter("return_url", returnUrl)
        .appendQueryParameter("ka", ka)
        .apply {
            // agt is appended only when non-null, so leaving it out omits that key entirely.
            agt?.let {
                appendQueryParameter("agt", it)
            }
        }
        .build()
}
