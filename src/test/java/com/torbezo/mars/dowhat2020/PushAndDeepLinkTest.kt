/*
 * Drives DowhatHandler's push and deep-link entry points under Robolectric and checks what each
 * produces. Pushes go in as plain string maps through processPush. Their effects are read back
 * from shown dialogs, posted notifications, toasts, the shared view model, EventBus and LitePal
 * rows. Deep links get a bare FragmentActivity as host, and the activity they start is taken from
 * its shadow. Server answers come from StandInServer's JSON store, which tests edit in place and
 * put back afterwards.
 */
package com.torbezo.mars.dowhat2020

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import co.kr.miredex.HanhwaResort.AppTestBase
import com.torbezo.dowhatuser_home_root.ConciergeFlow
import com.torbezo.dowhatuser_home_root.ConciergeFlow.openCheckIn
import com.torbezo.dowhatuser_home_root.ConciergeFlow.idle
import com.torbezo.dowhatuser_home_root.ConciergeFlow.shown
import co.kr.miredex.HanhwaResort.AppTestBase.waitUntil
import com.torbezo.mars.dowhat2020.helper.DowhatHandler
import com.torbezo.mars.dowhatuser_evaluate.DFragmentEvaluate
import mars.nomad.com.dowhatuser_common.db.DbUserCheckInInfo
import mars.nomad.com.dowhatuser_common.db.DeepLinkCache
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert
import mars.nomad.com.dowhatuser_common.dialog.DialogUserEmergency
import mars.nomad.com.dowhatuser_common.presentation.UserSharedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.Subscribe
import com.torbezo.mars.nsdefaultprojectsettings.event_bus.EventPoster
import mars.nomad.com.dowhatuser_common.event.StampPushEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.java.KoinJavaComponent.get
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mars.nomad.com.dowhatuser_common.usecase.UsecaseCheckInAsUser
import org.litepal.crud.DataSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import mars.nomad.com.global.db.Push
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Pushes reach the root's handlers; deep links, version check. */
class PushAndDeepLinkTest : AppTestBase() {

    /**
     * Every push built here carries source DOWHAT, the sender processPush accepts; the test of
     * another sender calls processPush itself.
     */
    private fun push(vararg data: Pair<String, String>) = DowhatHandler.processPush(mapOf("source" to "DOWHAT", *data))

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun viewLink(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    @Test
    fun pushesReachTheRootsHandlers() {
        val root = openCheckIn()

        // The message arrives URL-encoded, with + and %20 for spaces, and must reach the dialog
        // decoded as "Pool closed at 9"; processPush reports true for this accepted push.
        assertTrue(push("type" to "MESSAGE", "message" to "Pool+closed%20at%209"))
        waitUntil("the message dialog") { ShadowDialog.getLatestDialog() is DialogAlert }
        assertEquals("Pool closed at 9", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textViewMsg)!!.text.toString())
        val notifications = root.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(1, shadowOf(notifications).allNotifications.size)

        // Position EMERGENCY_MESSAGE_USER switches the same MESSAGE type to the emergency dialog.
        push("type" to "MESSAGE", "message" to "Fire", "position" to "EMERGENCY_MESSAGE_USER")
        waitUntil("the emergency dialog") { ShadowDialog.getLatestDialog() is DialogUserEmergency }

        val store = StandInServer.start().store()
        store.getAsJsonObject("concierge").addProperty("orderCount", 4)
        // The count the view model must reach is the server's orderCount plus the smart-order
        // orders it stores: with 4 and, say, two stored orders, 6.
        val open = 4 + store.getAsJsonObject("smartorder").getAsJsonArray("orders").size()
        push("type" to "ORDER", "add1" to "7", "add3" to "CHECK", "message" to "Order checked")
        val shared = root.getViewModel<UserSharedViewModel>()
        waitUntil("the order count from the server") { shared.mOrderCount.value == open }
        // Put back to 0 so the raised count does not carry into later steps or tests.
        store.getAsJsonObject("concierge").addProperty("orderCount", 0)

        push("type" to "EVALUATE", "message" to "How was it?")
        waitUntil("the evaluation screen") { shown(root.supportFragmentManager, DFragmentEvaluate::class.java) != null }
    }

    @Test
    fun tappingAnOlderPushOpensThatPush() {
        // Two ORDER pushes with keys 7 and 8 each get their own notification, so the older one can
        // still be found.
        push("type" to "ORDER", "key" to "7", "message" to "Order 7 checked")
        push("type" to "ORDER", "key" to "8", "message" to "Order 8 checked")
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is looked up with the app name as tag and 251 + 7 as id, the id this
        // test expects for key 7; its content intent must carry the Push for key 7, not the later
        // one.
        val older = notifications.getNotification(app.getString(R.string.app_name), 251 + 7)
        assertEquals("7", (shadowOf(older.contentIntent).savedIntent.getSerializableExtra("push") as Push).msgKey)
    }

    /**
     * EventBus subscriber that records every StampPushEvent it receives, so the test can compare
     * the whole list.
     */
    class StampProbe {
        val seen = mutableListOf<StampPushEvent>()
        @Subscribe fun onStamp(event: StampPushEvent) { seen += event }
    }

    @Test
    fun congestPushReloadsTheHomesListAndStampPushIsPosted() {
        val home = ConciergeFlow.openHome()
        waitUntil("the congestion list") { home.mAdapterCongest?.itemCount == 2 }
        val congest = StandInServer.start().store().getAsJsonObject("home").getAsJsonArray("congest")
        // Copies the first congestion entry under a new congest_seq, giving the server three
        // entries to return after the two the home first showed.
        val added = congest[0].deepCopy().asJsonObject.apply { addProperty("congest_seq", 903) }
        congest.add(added)
        try {
            push("type" to "CONGEST", "message" to "Busy")
            waitUntil("the new congestion list") { home.mAdapterCongest?.itemCount == 3 }
        } finally {
            // Removed in finally so the store's list is back to two even when the wait fails.
            congest.remove(added)
        }
        val probe = StampProbe()
        EventPoster.register(probe)
        try {
            push("type" to "STAMP", "message" to "Stamp")
            // Exactly one event, StampPushEvent(0), must arrive; a second post would make the
            // lists differ.
            waitUntil("the stamp event") { probe.seen == listOf(StampPushEvent(0)) }
        } finally {
            EventPoster.unregister(probe)
        }
    }

    @Test
    fun aCheckOutPushForgetsTheStay() {
        val root = openCheckIn()
        // Checks in directly through the use case, so a DbUserCheckInInfo row exists for the
        // check-out push to remove.
        runBlocking { get<UsecaseCheckInAsUser>(UsecaseCheckInAsUser::class.java).run(ConciergeFlow.CHECK_IN_CODE, false).first() }
        assertNotNull(DataSupport.findFirst(DbUserCheckInInfo::class.java))
        push("type" to "CHECK", "position" to "CHECK_OUT_USER", "message" to "Bye")
        waitUntil("the check-out toast") { ShadowToast.getTextOfLatestToast() == "체크아웃 되었습니다." }
        assertNull(DataSupport.findFirst(DbUserCheckInInfo::class.java))
        assertFalse(root.isFinishing)
    }

    @Test
    fun aPushFromAnotherSenderIsNotShown() {
        val root = openCheckIn()
        val before = ShadowDialog.getLatestDialog()
        // With source OTHER, processPush returns false and nothing may be shown.
        assertFalse(DowhatHandler.processPush(mapOf("source" to "OTHER", "type" to "MESSAGE", "message" to "Hi")))
        // Gives any asynchronous handling time to post a dialog, then idles. The latest dialog
        // still being the same object shows that none appeared.
        Thread.sleep(300)
        idle()
        assertSame(before, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aKeyShareLinkOpensKeyShareAndIsReplayedUntilIgnored() {
        val host = host()
        val answers = mutableListOf<Boolean>()
        val callback = object : DowhatHandler.DoWhatDeepLinkCallback {
            override fun onDeepLinkProcessed(isProcessed: Boolean) { answers += isProcessed }
        }
        // The link carries name, rserveCode, authCode, companySeq and hotelSeq; the key-share
        // screen gets name, and rserveCode under the extra resvCode.
        DowhatHandler.processDeepLink(host, viewLink("hanwharesort://action?app=dowhat&name=Kim&rserveCode=R9&authCode=00001&companySeq=1&hotelSeq=1"), callback)
        val keyShare = shadowOf(host).nextStartedActivity
        assertEquals(ActivityKeyShareRoot::class.java.name, keyShare.component!!.className)
        assertEquals("Kim", keyShare.getStringExtra("name"))
        assertEquals("R9", keyShare.getStringExtra("resvCode"))

        // the stored link wins over a later link without a name
        DowhatHandler.processDeepLink(host, viewLink("hanwharesort://action?app=dowhat&authcode=1"), callback)
        assertEquals("Kim", shadowOf(host).nextStartedActivity.getStringExtra("name"))

        // With ignore set to 1 on the stored link, the next link starts nothing and answers false.
        // The stored value reads 0 afterwards.
        DeepLinkCache.loadData()!!.apply { ignore = 1 }.save()
        DowhatHandler.processDeepLink(host, viewLink("hanwharesort://action?app=dowhat&authcode=1"), callback)
        assertNull(shadowOf(host).nextStartedActivity)
        // One answer per call: the two opened links report true, the ignored one false.
        assertEquals(listOf(true, true, false), answers)
        assertEquals(0, DeepLinkCache.loadData()!!.ignore)
    }

    @Test
    fun anAuthCodeLinkOpensTheConciergeWithTheCodePadded() {
        val host = host()
        var processed: Boolean? = null
        DowhatHandler.processDeepLink(host, viewLink("hanwharesort://action?app=dowhat&authcode=100001"), object : DowhatHandler.DoWhatDeepLinkCallback {
            override fun onDeepLinkProcessed(isProcessed: Boolean) { processed = isProcessed }
        })
        assertEquals(true, processed)
        // The six-digit authcode 100001 is left-padded with zeros to eight digits, 00100001,
        // before it reaches the concierge as deepLinkCode.
        assertEquals("00100001", shadowOf(host).nextStartedActivity.getStringExtra("deepLinkCode"))
    }

    @Test
    fun theVersionCheckComparesWithTheServersVersion() {
        val results = mutableListOf<Boolean>()
        val callback = object : DowhatHandler.DowhatLastestVersionCallback {
            override fun isSuccess(b: Boolean) { results += b }
            override fun isError(e: String) { results += false }
        }
        // Each call answers asynchronously, so the test waits for one result before changing the
        // server's version.
        DowhatHandler.checkLatestVersion(host(), callback)
        waitUntil("the first answer") { results.size == 1 }
        // Raising the server's version_name to 9.0.0 turns the second answer from false to true.
        StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("version").addProperty("version_name", "9.0.0")
        DowhatHandler.checkLatestVersion(host(), callback)
        waitUntil("the second answer") { results.size == 2 }
        assertEquals(listOf(false, true), results)
        StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("version").addProperty("version_name", "1.0.0")
    }
}
