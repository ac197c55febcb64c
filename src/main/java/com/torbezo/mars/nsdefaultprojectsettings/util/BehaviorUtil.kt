/*
 * Small view helpers: map a boolean to a visibility constant and hide the soft keyboard, reporting
 * failures to ErrorController.
 */
package com.torbezo.mars.nsdefaultprojectsettings.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController

object BehaviorUtil {

    /**
     * false gives GONE, so the hidden view also gives up its layout space.
     */
    fun booleanToVisibility(isVisible: Boolean): Int = if (isVisible) View.VISIBLE else View.GONE

    /**
     * Hides the soft keyboard shown for view; a null view or context does nothing.
     */
    fun hideKeyboard(view: View?, context: Context?) {
        try {
            if (view == null || context == null) return
            // A safe cast: if the service is missing or of another type, nothing happens.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }
}
