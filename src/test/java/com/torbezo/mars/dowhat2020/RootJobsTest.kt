/*
 * Robolectric tests of the app's start-up and of DowhatHandler's entry points. They cover Koin and
 * LitePal set up by App, openDowhatApp and openDowhatAppWithAuthCode starting ActivityDoWhatRoot
 * from a plain host activity, the splash login, the language pack, the bottom bar callbacks, back
 * on the home and auth-code validation. Each started intent is taken from the host's Robolectric
 * shadow and launched with ConciergeFlow.launch. Callbacks set on DowhatHandler are reset in
 * finally blocks, so they do not carry into later tests.
 */
package com.torbezo.mars.dowhat2020

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import co.kr.miredex.HanhwaResort.App
import co.kr.miredex.HanhwaResort.AppTestBase
import com.google.gson.JsonObject
import com.torbezo.al4_languagepack.value.LanguagePack
import com.torbezo.dowhatuser_home_root.ConciergeFlow.click
import com.torbezo.dowhatuser_home_root.ConciergeFlow.current
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openCheckIn
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome
import com.torbezo.dowhatuser_home_root.ConciergeFlow.launch
import co.kr.miredex.HanhwaResort.AppTestBase.waitUntil
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import mars.nomad.com.a1_init_core.usecase.UseCaseTryAutoUserLogin
import mars.nomad.com.dowhatuser_checkin.FragmentCheckInRoom
import mars.nomad.com.dowhatuser_common.db.AutoLoginInfo
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogAlertChoice
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo
import mars.nomad.com.global.PushUtil
import mars.nomad.com.dowhatuser_common.entity.KeyShareData
import com.torbezo.mars.c2_db.CommonDbManager
import kotlinx.coroutines.runBlocking
import mars.nomad.com.global.db.UiMode
import org.litepal.crud.DataSupport
import com.torbezo.al4_languagepack.litepal.DbNsLanguage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** The library's start, and the concierge opened the ways the shell opens it. */
class RootJobsTest : AppTestBase() {

    /**
     * Returns the concierge section of the store, which holds its accounts, hotel and languages.
     */
    private fun concierge(): JsonObject = StandInServer.start().store().getAsJsonObject("concierge")

    /** A screen of the shell's that calls DowhatHandler. */
    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * nextStartedActivity removes the intent it returns, so the first non-null one is kept in
     * started rather than read a second time.
     */
    private fun startedBy(host: FragmentActivity): Intent {
        var started: Intent? = null
        waitUntil("an activity started by the host") { shadowOf(host).nextStartedActivity?.also { started = it } != null }
        // Once the wait returns, started holds the intent.
        return started!!
    }

    @Test
    fun appStartsTheLibraryWithLitePalAndEveryModule() {
        // The test application must be App, which sets up Koin and LitePal.
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Each lookup below fails if no module provides the type.
        val koin = GlobalContext.get()
        // one definition from the root, common, init-core and the other parts' modules
        assertNotNull(koin.get<PushUtil<Any>>())
        assertNotNull(koin.get<CachedUserInfo>())
        assertNotNull(koin.get<UseCaseTryAutoUserLogin>())
        assertNotNull(UiMode.initAndGet()) // LitePal answers
        // The night mode must be MODE_NIGHT_NO once the app has started.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun openDowhatAppLooksUpTheHotelThenLogsInToTheCheckInScreen() {
        val host = host()
        // "SEORAK" is the location code that is looked up. It must resolve to the hotel whose
        // companySeq is "1".
        DowhatHandler.openDowhatApp(host, listOf("R1", "R2"), "", 0, "SEORAK")
        val intent = startedBy(host)
        assertEquals(ActivityDoWhatRoot::class.java.name, intent.component!!.className)
        assertEquals("1", intent.getStringExtra("companySeq"))
        // The reservation list is passed on as a string array extra, in the same order.
        assertArrayEquals(arrayOf("R1", "R2"), intent.getStringArrayExtra("rsrvList"))

        val root = launch(intent)
        // current returns the fragment the root shows, and the splash must lead to the check-in
        // screen.
        waitUntil("the check-in screen") { current(root) is FragmentCheckInRoom }
        // the splash logged in with the stored account (joined as a temporary one on the first open,
        // and logged in with the same hashed password it joined with)
        assertEquals("TEMP", AutoLoginInfo.first!!.joinType)
        // The account's login id must be one that the server's accounts hold.
        assertTrue(concierge().getAsJsonObject("accounts").has(AutoLoginInfo.first!!.loginId))
    }

    @Test
    fun anUnknownLocationCodeOpensNothing() {
        val host = host()
        DowhatHandler.openDowhatApp(host, listOf("R1"), "", 0, "NOWHERE")
        // An unknown location code ends in a toast and starts no activity.
        waitUntil("the network toast") { ShadowToast.getTextOfLatestToast() != null }
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun aSecondOpenLogsInWithTheStoredAccount() {
        // The first open creates and stores an account, and the count of server accounts is taken
        // after it.
        val root = openCheckIn()
        val accounts = concierge().getAsJsonObject("accounts").size()
        val server = StandInServer.start()
        @Suppress("UNCHECKED_CAST")
        val login = (StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(server) as Map<String, StandInServer.Route>)["/api/user/login"]!!
        val sent = mutableListOf<Map<String, String>>()
        // Each request's parameters are copied into a new HashMap before the original handler
        // answers.
        server.route("/api/user/login") { p, s -> sent += HashMap(p); login.answer(p, s) }
        try {
            val again = openCheckIn()
        } finally {
            // The original handler is restored even if the second open fails.
            server.route("/api/user/login", login)
        }
        // An unchanged account count means the second open logged in rather than joining again.
        assertEquals(accounts, concierge().getAsJsonObject("accounts").size())
        // the stored customer number goes as the customer id, not as the push key (the library holds none)
        assertEquals("" to "C0001", sent.last()["pushKey"] to sent.last()["customerId"])
    }

    @Test
    fun openWithAuthCodeOpensTheRootWithoutReservations() {
        val host = host()
        DowhatHandler.openDowhatAppWithAuthCode(host, "00001", 3, false, listOf(), false, "1", "1")
        val intent = startedBy(host)
        assertEquals("00001", intent.getStringExtra("authCode"))
        // The second argument, 3, comes back as the openType extra, and 0 is only the default for
        // a missing extra.
        assertEquals(3, intent.getIntExtra("openType", 0))
        val root = launch(intent)
        waitUntil("the check-in screen") { current(root) is FragmentCheckInRoom }
        // The root stays open even though no reservations were passed.
        assertTrue(!root.isFinishing)
    }

    @Test
    fun withoutAReservationListTheFailureDialogClosesTheConcierge() {
        val host = host()
        // Called with no reservation list, the root shows a DialogAlert.
        DowhatHandler.openDowhatApp(host)
        val root = launch(startedBy(host))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DialogAlert && dialog.isShowing)
        dialog.dismiss()
        // Pending work runs after the dismiss, so the root's finishing can be checked.
        idle()
        assertTrue(root.isFinishing)
    }

    @Test
    fun theLanguagePackIsLoadedAfterLogin() {
        // A unique code lets its saved DbNsLanguage row be found after the pack loads.
        val probe = JsonObject().apply {
            addProperty("code", "root2_probe")
            addProperty("kr", "probe-kr")
            addProperty("en", "probe-en")
        }
        concierge().getAsJsonArray("languages").add(probe)
        val root = openCheckIn()
        // The pack is saved to LitePal after login, so the test waits for the probe's row.
        waitUntil("the probe saved") { DataSupport.where("code = ?", "root2_probe").findFirst(DbNsLanguage::class.java) != null }
        // the text now comes from the pack, in the user's language, not the caller's fallback
        assertTrue(LanguagePack.getText("root2_probe", "fallback") != "fallback")
    }

    @Test
    fun theBottomBarHandsTabsToTheShellAndClosesTheConcierge() {
        val tabs = mutableListOf<String>()
        // Each callback records its tab name, so the list shows which ones fired and in what
        // order.
        DowhatHandler.setCallback(onHomeTab = { tabs += "home" }, onMyPageTab = { tabs += "mypage" })
        try {
            val root = openCheckIn()
            click(root.findViewById<View>(R.id.frameLayoutMyPage))
            // Only the my-page callback must fire for the my-page tap.
            assertEquals(listOf("mypage"), tabs)
            waitUntil("the concierge closing") { root.isFinishing }
        } finally {
            // Calling setCallback with no arguments clears both callbacks.
            DowhatHandler.setCallback()
        }
    }

    @Test
    fun backOnTheHomeAsksToKeepTheKeyAndNoForgetsTheLink() {
        val home = openHome()
        val root = home.requireActivity() as ActivityDoWhatRoot
        // A saved link is needed before back so that the "no" answer has something to forget.
        DeepLinkCache("Kim", "R9", "00001", "1", "1").save()
        root.onBackPressed()
        idle()
        // The question is found as the last showing DialogAlertChoice rather than as the latest
        // dialog, since a popup may be shown after it.
        val ask = ShadowDialog.getShownDialogs().lastOrNull { it is DialogAlertChoice && it.isShowing }
        assertNotNull("the keep-key question", ask) // the home's event popup may open over it
        // This is the "no" answer: the link cache is cleared and the root finishes.
        click(ask!!.findViewById(R.id.frameLayoutCancel3))
        assertNull(DeepLinkCache.loadData())
        assertTrue(root.isFinishing)
    }


    @Test
    fun validateAuthCodeChecksInWithTheSharedKeyThenOpensTheConcierge() {
        val codes = mutableListOf<Int>()
        // The callback records each result code, in order.
        DowhatHandler.setCheckKeyDataCallback { codes += it }
        try {
            val host = host()
            // All KeyShareData rows are wiped, so the first validation finds no key and reports 1.
            CommonDbManager.wipe(KeyShareData::class.java)
            runBlocking { DowhatHandler.validateAuthCode(host).collect {} }
            assertEquals(listOf(1), codes) // no shared key stored

            // With a stored key the validation reports 0 and starts the root.
            KeyShareData("001", "1", "00001", "").save()
            runBlocking { DowhatHandler.validateAuthCode(host).collect {} }
            assertEquals(listOf(1, 0), codes)
            val intent = startedBy(host)
            assertEquals("00001", intent.getStringExtra("authCode"))
            assertEquals(3, intent.getIntExtra("openType", 0))
            // The company and hotel seqs come from the stored KeyShareData.
            assertEquals("001" to "1", intent.getStringExtra("companySeq") to intent.getStringExtra("hotelSeq"))
        } finally {
            DowhatHandler.setCheckKeyDataCallback()
        }
    }
}
