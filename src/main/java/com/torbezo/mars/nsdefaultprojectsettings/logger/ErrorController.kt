/*
 * Routes the app's error and message reporting through companion functions that share one
 * loggingEnabled flag. It also has a short toast helper that needs a non-null Context.
 */
package com.torbezo.mars.nsdefaultprojectsettings.logger

import android.content.Context
import android.widget.Toast
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks

// 로그 출력 제어
class ErrorController {
    companion object {

        private val TAG: String = Nks.decrypt("bWNdZ/8GOdxQBT8q4aN4fw==")
        /**
         * Shared by every showError and showMessage overload. While it is false, they return
         * without doing any work.
         */
        private var loggingEnabled = true // Set to false to disable logging

        fun showError(e: Exception) {
            if(loggingEnabled) {
                getTAG()
                Nks.decrypt("XPJd6962vzFE7HBF+ulr3A==")
            }
        }

        fun showError(throwable: Throwable) {
            if(loggingEnabled) {
                getTAG()
                Nks.decrypt("XPJd6962vzFE7HBF+ulr3A==")
            }
        }

        /** The same as showError(this), for callers that write e.showError(). */
        @JvmName("showErrorOf")
        fun Throwable.showError() {
            // This resolves to the showError(Throwable) overload rather than to this extension,
            // because the receiver is passed as an argument.
            showError(this)
        }

        fun getTAG(): String {
            return TAG
        }

        fun showMessage(msg:String){
            if (loggingEnabled) {
                getTAG()
            }
        }

        fun showToast(context: Context?, msg:String?){
            // A null context shows nothing and returns quietly.
            context?.let{
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }

            return
        }
    }
}
