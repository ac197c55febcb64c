/*
 * Keeps a single stored light/dark preference. initAndGet loads the first stored row, or saves and
 * returns a light default. reverse flips the mode and persists it, and it reports any failure
 * through ErrorController.
 */
package mars.nomad.com.global.db

import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import org.litepal.crud.DataSupport
import java.io.Serializable

data class UiMode(var mode: Int = MODE_LIGHT) : DataSupport(), Serializable {

    fun reverse() {
        try {
            // Any value other than MODE_LIGHT, including unknown ones, becomes MODE_LIGHT.
            mode = when {
                mode == MODE_LIGHT -> MODE_DARK
                else -> MODE_LIGHT
            }
            save()
        } catch (e: Exception) {
            // If save throws, the mode in memory has already been flipped.
            ErrorController.showError(e)
        }
    }

    val isDarkMode get() = mode == MODE_DARK

    companion object {

        fun initAndGet(): UiMode {
            var uiMode = DataSupport.findFirst(UiMode::class.java)
            if (uiMode == null) {
                uiMode = UiMode()
                uiMode.save()
            }
            return uiMode
        }

        const val MODE_LIGHT = 0
        const val MODE_DARK = 1
    }
}
