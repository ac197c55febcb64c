/*
 * Checks that the language pack loaded by UseCaseGetLanguagePack drives a LanguageTextView. The
 * view, tagged with a text key, shows the English text once MyLanguage switches to "en" and the
 * Korean one after "ko". A key the pack lacks falls back to the hint passed in. The chosen code
 * lives in the global MyLanguage.mCode, so the test saves it first and puts it back in finally,
 * whatever the assertions do.
 */
package com.torbezo.al4_languagepack

import androidx.fragment.app.FragmentActivity
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.al4_languagepack.entity.LangCurrency
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.al4_languagepack.value.MyLanguage
import com.torbezo.al4_languagepack.view.LanguageTextView
import co.kr.miredex.HanhwaResort.AppTestBase.waitUntil
import com.torbezo.mars.nsdefaultprojectsettings.base.BaseCallback
import kotlinx.coroutines.runBlocking
import mars.nomad.com.dowhatuser_common.usecase.UseCaseGetLanguagePack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric

/** al4_languagepack: the pack loaded from the server, texts switched with the chosen language. */
class LanguagePackTest : AppTestBase() {

    @Test
    fun thePackFromTheServerIsShownInTheChosenLanguage() {
        val before = MyLanguage.mCode.value
        try {
            // The pack must load first, as a BaseCallback.Success; both label texts below are read
            // from it.
            assertTrue(runBlocking { get<UseCaseGetLanguagePack>(UseCaseGetLanguagePack::class.java).run() } is BaseCallback.Success)
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val label = LanguageTextView(host).apply { tag = "dialog_msg_cancel_01" }
            MyLanguage.updateLanguage(LangCurrency("en", "English"))
            host.setContentView(label)
            waitUntil("the English text") { label.text == "Cancel" }
            // The same label is reused, so the second wait only passes if the view follows a
            // language change after it is attached.
            MyLanguage.updateLanguage(LangCurrency("ko", "한국어"))
            waitUntil("the Korean text") { label.text == "취소" }
            assertEquals("Tip", LanguagePack.getText("base2_no_such_text", "Tip")) // a text the pack lacks: the hint
        } finally {
            MyLanguage.mCode.value = before
        }
    }
}
