/*
 * Reads the active network's capabilities to answer whether it has internet or runs over Wi-Fi. A
 * null context, a missing service or no active network all give false.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object NetworkUtil {

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // Only the active network is looked at; other connected networks are ignored.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** True when the device has a network that reaches the internet. */
    fun isNetworkConnected(context: Context?): Boolean {
        return try {
            // == true turns a null capabilities object into false.
            capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }
    }

    /** True when the active network is Wi-Fi. */
    fun isWifi(context: Context?): Boolean {
        return try {
            capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } catch (e: Exception) {
            ErrorController.showError(e)
            false
        }
    }
}
