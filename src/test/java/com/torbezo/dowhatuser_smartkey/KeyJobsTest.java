package com.torbezo.dowhatuser_smartkey;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.briraria.briraria_mobile_sdk.Bluetooth.StandInLock;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_elevator.DFragmentElevator;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.DFragmentSmartKeyManage;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentMangeMobileKeyHanwha;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentMobileKeyMain;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.DFragmentShareMobileKeyHanwha;
import com.torbezo.dowhatuser_smartkey.p1_key_manage.fragment.FragmentWaitKeyShare;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.ActivityKeyShareRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import standin.StandInServer;

/** Issue 8, jobs 1-4 and 6 with the key calls of job 7: a checked-in guest's keys, door lock and elevator. */
public class KeyJobsTest extends AppTestBase {

    private static final String ROOM_KEY = "AQIBAGUAICYSFCCZEjFLMoKx"; // the room 101 lock's key, as the server issues it

    private static JsonObject store(String section) {
        return StandInServer.start().store().getAsJsonObject(section);
    }

    private static JsonArray customerKeys() {
        return store("keys").getAsJsonArray("customerKeys");
    }

    private static JsonObject key(String memo) {
        for (JsonElement k : customerKeys()) {
            if (memo.equals(k.getAsJsonObject().get("memo").getAsString())) return k.getAsJsonObject();
        }
        return null;
    }

    private static void addKey(int seq, String type, String memo, String status) {
        JsonObject k = new JsonObject();
        k.addProperty("customer_key_seq", seq);
        k.addProperty("key_type", type);
        k.addProperty("memo", memo);
        k.addProperty("unique_key", "device-" + seq);
        k.addProperty("customer_status", status);
        k.addProperty("authCode", "00001");
        customerKeys().add(k);
    }

    /** A hotel whose rooms open with the SMART_E_LOCK mobile key (PINs encrypted with its key), a stay of up to 4 guests, phone permissions granted. */
    @Before
    public void smartELockHotel() {
        store("concierge").getAsJsonObject("permission").addProperty("integration_doorlock", "SMART_E_LOCK");
        store("concierge").getAsJsonObject("permission").addProperty("doorlock_encryption_key", "room101-pin-key");
        store("concierge").getAsJsonObject("customer").addProperty("max_person", 4);
        store("keys").add("customerKeys", new JsonArray());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void plainHotel() {
        store("concierge").getAsJsonObject("permission").remove("integration_doorlock");
        store("concierge").getAsJsonObject("permission").remove("doorlock_encryption_key");
        store("concierge").getAsJsonObject("customer").remove("max_person");
    }

    private static DFragmentDoorLock openDoorLock(FragmentHomeUser home) {
        click(home.requireView().findViewById(R.id.linearLayoutOpenDoor));
        return waitShown(home.getChildFragmentManager(), DFragmentDoorLock.class);
    }

    private static String connectState(DFragmentDoorLock lock) {
        return ((TextView) lock.requireView().findViewById(R.id.textViewConnectState)).getText().toString();
    }

    // job 1: the home's open-door button -> the lock's code, mobile key and PIN from the server -> the SDK's exchange with the lock
    @Test
    public void theDoorOpensWithTheRoomsMobileKey() {
        FragmentHomeUser home = openHome();
        StandInLock lock = StandInLock.install(home.requireContext(), 1, 2, 101, ROOM_KEY);
        DFragmentDoorLock doorLock = openDoorLock(home);
        StandInLock.await("the lock to open", () -> lock.opened == 1);
        waitUntil("the opened state", () -> connectState(doorLock).equals("객실문을 열었습니다."));
        assertEquals(0, lock.refused);
        waitUntil("the room's PIN", () -> ((TextView) doorLock.requireView().findViewById(R.id.textViewPinNumber)).getText().toString().startsWith("482105"));
    }

    // job 1, error path: a lock that holds another key refuses; the SDK times out and the helper retries, 3 attempts in all
    @Test
    public void aLockHoldingAnotherKeyRefusesThreeAttempts() {
        FragmentHomeUser home = openHome();
        StandInLock lock = StandInLock.install(home.requireContext(), 1, 2, 101, "AQIBAGYAICYSFCCZEjFLMzyk");
        DFragmentDoorLock doorLock = openDoorLock(home);
        StandInLock.await("the first refusal", () -> lock.refused == 1);
        for (int i = 0; i < 6; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(3, lock.refused);
        assertEquals(0, lock.opened);
        assertFalse(connectState(doorLock).equals("객실문을 열었습니다."));
    }

    // job 2: the home's share button -> mobile key main -> key management: the master approves a key its guest asked for
    @Test
    public void theMasterApprovesTheKeyItsGuestAskedFor() {
        addKey(1, "MASTER", "Guest", "ALLOW");
        addKey(2, "SLAVE", "Kim", "REQUIRE");
        FragmentHomeUser home = openHome();
        click(home.requireView().findViewById(R.id.linearLayoutShareKey));
        DFragmentMobileKeyMain main = waitShown(home.getChildFragmentManager(), DFragmentMobileKeyMain.class);
        click(main.requireView().findViewById(R.id.textViewKeyRoomManage));
        DFragmentMangeMobileKeyHanwha keys = waitShown(main.getChildFragmentManager(), DFragmentMangeMobileKeyHanwha.class);
        RecyclerView list = rows(keys.requireView(), R.id.recyclerViewKeyList, 2);
        click(row(list, 1).findViewById(R.id.cardViewConfirm)); // the asked-for key's approve button
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm));
        waitUntil("the approval at the server", () -> "ALLOW".equals(key("Kim").get("customer_status").getAsString()));
        waitUntil("the key's remove button", () -> row(list, 1).findViewById(R.id.textViewKeySlave).getVisibility() == View.VISIBLE);
    }

    // job 2: the door lock's settings -> key management -> the key list shows the stay's keys
    @Test
    public void theDoorLocksSettingsListTheStaysKeys() {
        addKey(1, "MASTER", "Guest", "ALLOW");
        addKey(2, "SLAVE", "Kim", "ALLOW");
        FragmentHomeUser home = openHome();
        StandInLock.install(home.requireContext(), 1, 2, 101, ROOM_KEY);
        DFragmentDoorLock doorLock = openDoorLock(home);
        click(doorLock.requireView().findViewById(R.id.imageViewSetting));
        DFragmentSmartKeyManage manage = waitShown(doorLock.getChildFragmentManager(), DFragmentSmartKeyManage.class);
        waitUntil("the master's manage panel", () -> manage.requireView().findViewById(R.id.layoutSmartKeyList).getVisibility() == View.GONE);
        click(manage.requireView().findViewById(R.id.textViewKeyRoomManage));
        rows(manage.requireView(), R.id.recyclerViewKeyRoomList, 2);
    }

    // job 3: the home's share button -> a named key -> it shows in the shared key list -> deleted, it leaves it
    @Test
    public void aSharedKeyShowsInTheListAndLeavesItWhenDeleted() {
        addKey(1, "MASTER", "Guest", "ALLOW");
        FragmentHomeUser home = openHome();
        click(home.requireView().findViewById(R.id.linearLayoutShareKey));
        DFragmentMobileKeyMain main = waitShown(home.getChildFragmentManager(), DFragmentMobileKeyMain.class);
        click(main.requireView().findViewById(R.id.textViewKeyRoomShare));
        waitUntil("the name dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editTextName) != null);
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.editTextName)).setText("Kim");
        click(name.findViewById(R.id.cardViewConfirm));
        DFragmentShareMobileKeyHanwha share = waitShown(main.getChildFragmentManager(), DFragmentShareMobileKeyHanwha.class);
        waitUntil("the shared key at the server", () -> key("Kim") != null);
        assertEquals("WAIT", key("Kim").get("customer_status").getAsString());

        click(share.requireView().findViewById(R.id.frameLayoutConfirm));
        DFragmentMangeMobileKeyHanwha keys = waitShown(share.getChildFragmentManager(), DFragmentMangeMobileKeyHanwha.class);
        RecyclerView list = rows(keys.requireView(), R.id.recyclerViewKeyList, 2);
        assertEquals("Kim", keys.getMAdapter().getCurrentList().get(1).getMemo());
        click(row(list, 1).findViewById(R.id.textViewKeySlave)); // the shared key's remove button
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm));
        rows(keys.requireView(), R.id.recyclerViewKeyList, 1);
        assertEquals(null, key("Kim"));
    }

    // job 3: the key share start -> the guest's phone asks for the key (REQUIRE); once the master allows it, the concierge opens
    @Test
    public void theInvitedGuestWaitsForApprovalThenEntersTheConcierge() {
        addKey(1, "MASTER", "Guest", "ALLOW");
        addKey(2, "SLAVE", "Kim", "WAIT");
        Activity shell = Robolectric.buildActivity(Activity.class).setup().get();
        DowhatHandler.INSTANCE.openDowhatKeyShare(shell, "1", "1", "Kim", "00001", "R2024001");
        Intent start = shadowOf(shell).getNextStartedActivity();
        ActivityKeyShareRoot root = Robolectric.buildActivity(ActivityKeyShareRoot.class, start).setup().get();
        waitUntil("the request for the key", () -> "REQUIRE".equals(key("Kim").get("customer_status").getAsString()));

        key("Kim").addProperty("customer_status", "ALLOW"); // the master's phone approves it
        FragmentWaitKeyShare wait = (FragmentWaitKeyShare) root.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0);
        click(wait.requireView().findViewById(R.id.cardViewConfirm));
        waitUntil("the concierge to open", () -> {
            Intent next = shadowOf(root).peekNextStartedActivity();
            return next != null && ActivityDoWhatRoot.class.getName().equals(next.getComponent().getClassName());
        });
    }

    // job 4: the background key service's notification opens the door lock on the root activity
    @Test
    public void theKeyServiceNotificationOpensTheDoorLock() {
        DoWhatSmartKeyService service = Robolectric.buildService(DoWhatSmartKeyService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityDoWhatRoot root = Robolectric.buildActivity(ActivityDoWhatRoot.class, open).setup().get();
        waitShown(root.getSupportFragmentManager(), DFragmentDoorLock.class);
    }

    // job 6: the home's elevator button -> the elevator QR code for the stay, valid for 30 s
    @Test
    public void theElevatorShowsTheStaysQrCode() {
        FragmentHomeUser home = openHome();
        click(home.requireView().findViewById(R.id.linearLayoutElevator));
        DFragmentElevator elevator = waitShown(home.requireActivity().getSupportFragmentManager(), DFragmentElevator.class);
        waitUntil("the QR code", () -> ((android.widget.ImageView) elevator.requireView().findViewById(R.id.imageViewQrCode)).getDrawable() != null);
        assertEquals("00:30", ((TextView) elevator.requireView().findViewById(R.id.textViewTime)).getText().toString());
    }
}
