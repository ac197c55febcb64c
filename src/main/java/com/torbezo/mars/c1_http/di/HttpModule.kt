/*
 * Koin module that provides one shared SSLUtil2, built from the Android Application.
 */
package com.torbezo.mars.c1_http.di

import com.torbezo.mars.c1_http.SSLUtil2
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val httpModule = module {

    single {SSLUtil2(androidApplication()) }

}
