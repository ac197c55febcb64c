/*
 * Extensions that pass any value through NSCallback3 to get a BaseCallback result.
 */
package com.torbezo.mars.a13_checkout_core.repository

import com.torbezo.mars.c1_http.callback.NSCallback3
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback

/**
 * Turns a server response into Success or Error through NSCallback3.
 */
fun <T> T.wrapCallback(): BaseCallback<T> = NSCallback3(this).processResponse()

/**
 * Gives the same result as wrapCallback under another name.
 */
fun <T> T.asCallback(): BaseCallback<T> = wrapCallback()
