/*
 * Adapter for Android's TextWatcher: all three callbacks have empty bodies here, so a subclass
 * compiles without overriding any of them, and any it skips ignore their calls.
 */
package com.torbezo.mars.nsdefaultprojectsettings.callback

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher whose three callbacks do nothing, so a listener overrides only the ones it needs.
 */
abstract class AbstractTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
