// Stand-in for the Kakao SDK (auth), which the registry does not serve.
package com.kakao.sdk.auth

import android.app.Activity

/** Activity that the SDK's custom-tab flows extend. */
open class CustomTabLauncherActivity : Activity()
