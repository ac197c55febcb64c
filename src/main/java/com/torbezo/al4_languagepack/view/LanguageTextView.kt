/*
 * Shows a language-pack string as a label's text, with the view's tag as the key, and refreshes it
 * whenever the language code changes. On attach, setLanguageText runs once, and then
 * MyLanguage.mCode is observed with the context's lifecycle owner. Each emission of mCode reruns
 * setLanguageText. That method reads the tag on an IO coroutine, fetches the string through
 * LanguagePack.getText, and sets text on the main thread.
 */
package com.torbezo.al4_languagepack.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.al4_languagepack.value.MyLanguage
import com.torbezo.mars.nsdefaultprojectsettings.click.getLifecycleOwner
import com.torbezo.mars.nsdefaultprojectsettings.crypto.Nks
import com.torbezo.mars.nsdefaultprojectsettings.logger.ErrorController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private fun observeOnLiveData() {
        try {
            // LiveData hands its latest value, if one is set, to an observer once it becomes
            // active, so the lookup may run again right after the first call. The observer follows
            // the owner's lifecycle.
            MyLanguage.mCode.observe(context.getLifecycleOwner()) {
                try {
                    setLanguageText()
                } catch (e: Exception) {
                    ErrorController.showError(e)
                }
            }
        } catch (e: Exception) {
            ErrorController.showError(e)
        }
    }

    private fun setLanguageText() {
        try {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // A null tag is reported and then skipped. A tag equal to the decrypted
                    // string, ignoring case, is reported but still looked up. A non-String tag
                    // throws on the cast and is reported by the catch.
                    val key = tag as String?
                    if (key == null || key.equals(Nks.decrypt("HVvVvel7+Ti1pT+wYJFDLA=="), true))
                        // The message contains the view's text from before replacement, such as
                        // text set in the layout.
                        ErrorController.showMessage(Nks.decrypt("2dZGouM13OdgmZi+aon1VhEKVl/JeEGZyNic23HELR8=") + text)

                    key?.let {
                        val result = LanguagePack.getText(key)
                        CoroutineScope(Dispatchers.Main).launch {
                            try {
                                text = result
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
        // The text is filled in right away rather than waiting for the first LiveData delivery.
        observeOnLiveData()
    }
}
