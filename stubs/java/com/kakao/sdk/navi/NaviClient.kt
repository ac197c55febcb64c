// Stand-in for the Kakao SDK (navi), which the registry does not serve.
package com.kakao.sdk.navi

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption

/** Checks for the Kakao Navi app and builds the intent that hands it a destination. */
class NaviClient {
    fun isKakaoNaviInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(NAVI_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun navigateIntent(destination: Location, option: NaviOption? = null): Intent =
        Intent(Intent.ACTION_VIEW, Uri.Builder().scheme("kakaonavi-sdk").authority("navigate")
            .appendQueryParameter("name", destination.name)
            .appendQueryParameter("x", destination.x)
            .appendQueryParameter("y", destination.y)
            .appendQueryParameter("coord_type", (option?.coordType ?: CoordTypeDefault).name)
            .build()).setPackage(NAVI_PACKAGE)

    companion object {
        private const val NAVI_PACKAGE = "com.locnall.KimGiSa"
        private val CoordTypeDefault = com.kakao.sdk.navi.model.CoordType.KATEC

        @JvmStatic
        val instance by lazy { NaviClient() }
    }
}
