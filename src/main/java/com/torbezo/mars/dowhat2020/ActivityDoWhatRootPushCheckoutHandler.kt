/*
 * Handles a checkout push by showing a toast on the root, with text looked up in the language pack
 * by key and the Korean checkout message as fallback, then navigating to the preview main screen.
 */
package com.torbezo.mars.dowhat2020

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import mars.nomad.com.global.db.Push
import mars.nomad.com.l7_activitymanager.ActivityManager

internal class ActivityDoWhatRootPushCheckoutHandler(private val root: ActivityDoWhatRoot) : (Push) -> Unit {
    override fun invoke(p1: Push) {
        ErrorController.showToast(
            root, LanguagePack.getText(
                "myhotel_11_floating_03_selfcheckout_08",
                "체크아웃 되었습니다."
            )
        )
        ActivityManager.goActivityPreviewMain(root.navController)
    }
}
