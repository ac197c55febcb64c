package com.torbezo.mars.dowhatuser_concierge.fragment

import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

/**
 * ImmediateOrderCollector calls this when the order flow fails; it toasts
 * LanguagePack.getErrorText for the throwable.
 */
internal suspend fun FragmentConciergeSub.showImmediateErrorToast(e: Throwable) {
    ErrorController.showToast(requireContext(), LanguagePack.getErrorText(e))
}
