/*
 * Shows a language-pack string as the hint of an edit field, with the view's tag as the lookup
 * key. Each time the view is attached to a window, setLanguageText reads the tag on an IO
 * coroutine, looks it up with LanguagePack.getText, and then sets the result as the hint on the
 * main thread. A null key, or a key equal to a decrypted string ignoring case, is reported through
 * ErrorController.showMessage together with the current text. Any exception is passed to
 * ErrorController.showError.
 */
package com.torbezo.al4_languagepack.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageEditView : AppCompatEditText {

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)


    private fun setLanguageText() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The cast throws if the tag is not a String, and the catch below reports
                    // that. A null tag is reported and then skipped by key?.let. A key matching
                    // the decrypted string is reported but is still looked up.
                    val key = tag as String?
                    if (key == null || key.equals(Nks.decrypt("HVvVvel7+Ti1pT+wYJFDLA=="), true))
                        ErrorController.showMessage(Nks.decrypt("KnFb3Z/+MHoZuRM/5cgq5/ZUnda4NxMxrzG4gczv7UU=") + text)

                    key?.let {
                        val result = LanguagePack.getText(key)
                        // The lookup stays on the IO thread, and only the hint assignment moves to
                        // the main thread, where Android view properties are set.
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
