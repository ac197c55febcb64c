/*
 * Shows a language-pack string as the hint of a text view, with the view's tag as the key, each
 * time the view is attached to a window. setLanguageText reads the tag on an IO coroutine, fetches
 * the string through LanguagePack.getText, and sets hint on the main thread. Exceptions are passed
 * to ErrorController.showError.
 */
package com.torbezo.al4_languagepack.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageTextViewHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun setLanguageText() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Only a key exactly equal to the decrypted string, compared case-sensitively,
                    // triggers the message, and that key is still looked up. A null tag sends no
                    // message and is skipped by key?.let. A non-String tag throws on the cast into
                    // the catch below.
                    val key = tag as String?
                    if (key == Nks.decrypt("HVvVvel7+Ti1pT+wYJFDLA=="))
                        ErrorController.showMessage(Nks.decrypt("2dZGouM13OdgmZi+aon1VqdenKQpYHL/7cfcL+jJUWg=") + text)

                    key?.let {
                        val result = LanguagePack.getText(key)
                        // Only the hint assignment moves to the main thread, and the lookup result
                        // is carried in from the IO coroutine.
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                hint = result
                            } catch (e: Exception) {
                                ErrorController.showError(e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLanguageText()
    }
}
