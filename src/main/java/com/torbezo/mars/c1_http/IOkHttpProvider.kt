/*
 * Holds four OkHttp clients supplied by subclasses and two token strings. Each token starts empty
 * and changes only through its apply method, while the getters give read-only access.
 */
package com.torbezo.mars.c1_http

import okhttp3.OkHttpClient

abstract class IOkHttpProvider {
    abstract val fileClient: OkHttpClient
    abstract val noTokenClient: OkHttpClient
    abstract val tokenClient: OkHttpClient
    abstract val tokenClientRacos: OkHttpClient

    private var mToken = ""
    val token: String
        get() = mToken
    private var mRacosToken = ""
    val racosToken: String
        get() = mRacosToken

    fun applyToken(token: String) {
        mToken = token
    }

    fun applyRacosToken(token: String) {
        mRacosToken = token
    }
}
