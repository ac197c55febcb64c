/*
 * Drives the app's push handling under Robolectric and checks what each path leaves behind. A data
 * message goes to MyFirebaseMessagingService, or a Bundle goes to IntentService.onMessage, and
 * either must post exactly one notification. That notification's saved content intent is then
 * inspected or started. The first test follows the tap through IntroActivity to the
 * WebViewActivity it starts, then waits for the open to appear in the shell store's pushOpens
 * array. The third test shows that an off-host link is not loaded, either on a cold start or by
 * newIntent on a screen already running.
 */
package co.kr.miredex.HanhwaResort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.belnovex.android.FPModalStylePopup;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import co.kr.miredex.HanhwaResort.activity.IntroActivity;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import co.kr.miredex.HanhwaResort.config.Constants;
import co.kr.miredex.HanhwaResort.config.UrlFactory;
import co.kr.miredex.HanhwaResort.push.IntentService;
import co.kr.miredex.HanhwaResort.push.MyFirebaseMessagingService;
import co.kr.miredex.HanhwaResort.util.GlobalUtil;

/** A push becomes the app's own notice, whose tap reports the open and opens its page; then the push SDK's rule. */
public class PushJobsTest extends ShellTestBase {

    /**
     * Fails unless the shadow NotificationManager holds exactly one notification, so every caller
     * also proves a push produced a single notice and not several; it then returns that one.
     */
    private Notification onlyNotification() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * Walks every entry of the shell store's pushOpens array and reports whether any carries the
     * given messageID; it gives false when none matches, including when the array is empty.
     */
    private boolean openReported(String messageID) {
        for (JsonElement open : shellStore().getAsJsonArray("pushOpens")) {
            if (open.getAsJsonObject().get("messageID").getAsString().equals(messageID)) return true;
        }
        return false;
    }

    @Test
    public void ownPushNotifiesAndItsTapReportsTheOpenAndOpensThePage() {
        // The data payload of the app's own push: userData is itself a JSON string, with type 1
        // and a path relative to the host.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Notice");
        data.put("body", "Lake view rooms open");
        data.put("messageID", "M-7");
        data.put("userData", "{\"type\":1,\"url\":\"/notice/view.do?seq=7\"}");
        MyFirebaseMessagingService fcm = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The message is handed straight to onMessageReceived, so no real messaging connection is
        // involved; the sender address only satisfies RemoteMessage.Builder.
        fcm.onMessageReceived(new RemoteMessage.Builder("shell@fcm.googleapis.com").setData(data).build());

        Notification notice = onlyNotification();
        // The PendingIntent's shadow returns the intent it was built from, so the tap can be
        // replayed without clicking a real notification.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(IntroActivity.class.getName(), tap.getComponent().getClassName());

        // Both prefs are set before IntroActivity runs, as in the third test, so its start reaches
        // the WebViewActivity asserted next.
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        GlobalUtil.setPref(app, "PREF_AGREE", true);
        Robolectric.buildActivity(IntroActivity.class, tap).setup();
        // The relative url /notice/view.do?seq=7 from userData is expected in gourl with
        // Constants.HOST put in front.
        assertEquals(Constants.HOST + "/notice/view.do?seq=7", started(WebViewActivity.class).getStringExtra("gourl"));
        // Polled with waitUntil instead of asserted at once, because the report may reach the
        // store after setup has returned.
        waitUntil("the open reported", () -> openReported("M-7"));
    }

    @Test
    public void pushSdkMessageWithLinkOpensTheWebScreenDirectly() {
        // The keys carry a data. prefix, the form this Bundle takes; weblink is relative, like the
        // own push's url.
        Bundle message = new Bundle();
        message.putString("data.title", "Event");
        message.putString("data.message", "Spa 20% off");
        message.putString("data.weblink", "/event/spa.do");
        message.putString("data.msgTag", "T-1");
        IntentService sdk = Robolectric.setupService(IntentService.class);
        // Unlike the path above, the notification is polled for, because onMessage may post it
        // after the call returns.
        sdk.onMessage(app, message);

        waitUntil("the notification", () -> shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size() == 1);
        Intent tap = shadowOf(onlyNotification().contentIntent).getSavedIntent();
        // A message with a weblink skips IntroActivity: the tap targets WebViewActivity, with
        // gourl already prefixed by Constants.HOST and hasDeepLink set.
        assertEquals(WebViewActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Constants.HOST + "/event/spa.do", tap.getStringExtra("gourl"));
        assertTrue(tap.getBooleanExtra("hasDeepLink", false));
    }

    @Test
    public void pushLinksToAnotherSiteDoNotOpenInTheAppsWebScreen() throws Exception {
        GlobalUtil.setPref(app, "PREF_GUIDE_DONE", true);
        GlobalUtil.setPref(app, "PREF_AGREE", true);
        String outside = "https://www.example.org/";
        String userData = new JSONObject().put("type", 1).put("url", outside).toString();
        // An own-push intent whose userData url is a full address off Constants.HOST; its
        // messageID is empty.
        Intent own = new Intent(app, IntroActivity.class).putExtra("data", new JSONObject().put("messageID", "").put("userData", userData).toString());
        Robolectric.buildActivity(IntroActivity.class, own).setup();
        // The outside address is dropped, and IntroActivity starts the web screen on URL_LOGIN as
        // it does with no link.
        assertEquals("the usual start", UrlFactory.URL_LOGIN, started(WebViewActivity.class).getStringExtra("gourl"));

        Intent push = new Intent(app, WebViewActivity.class).putExtra("from", "PushNotification").putExtra("gourl", outside)
                .putExtra("hasDeepLink", true).putExtra("deepLinkUrl", outside);
        // Cold start with an outside deep link: the activity is already finishing after create,
        // and does not show that page.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, push).create().get().isFinishing());

        // The static fromBitmap is set before setup for a screen whose from extra is
        // IntroActivity, as WebPageJobsTest does for the same kind of screen.
        WebViewActivity.fromBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra("gourl", UrlFactory.URL_MAIN).putExtra("from", "IntroActivity")).setup();
        WebView view = web.get().getMainWebView();
        // The same outside push is delivered to a running screen; after idling, the last loaded
        // URL is still URL_MAIN, so the link was ignored.
        web.newIntent(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UrlFactory.URL_MAIN, shadowOf(view).getLastLoadedUrl());
        String page = Constants.HOST + "/event/spa.do";
        // A copy of the push intent with only gourl and deepLinkUrl moved onto the host; a running
        // screen does load that one.
        web.newIntent(new Intent(push).putExtra("gourl", page).putExtra("deepLinkUrl", page));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void campaignPopupRecreatedWithoutItsImageStillShows() {
        // A bare FragmentActivity hosts the popup, so only FPModalStylePopup's own state is under
        // test.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FPModalStylePopup popup = new FPModalStylePopup();
        Bundle campaign = new Bundle();
        campaign.putString("m_idx", "M-1");
        popup.setArguments(campaign);
        // The image is given by setter and not in the arguments Bundle, so the instance rebuilt
        // after recreation has only m_idx.
        popup.setImage(Bitmap.createBitmap(540, 300, Bitmap.Config.ARGB_8888));
        popup.show(host.get().getSupportFragmentManager(), "campaign");
        shadowOf(Looper.getMainLooper()).idle();

        host.recreate(); // a rotation
        shadowOf(Looper.getMainLooper()).idle();
        // The FragmentManager rebuilds the dialog fragment from its arguments on recreation; the
        // check is only that one is still registered under the tag campaign.
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("campaign"));
    }
}
