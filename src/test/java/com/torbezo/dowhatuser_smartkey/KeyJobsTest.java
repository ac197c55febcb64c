package com.torbezo.dowhatuser_smartkey;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import com.google.gson.JsonParser;
import com.torbezo.dowhatuser_elevator.DFragmentElevator;
import com.torbezo.dowhatuser_elevator.presentation.ElevatorViewModel;
import com.torbezo.dowhatuser_elevator.util.NativeSmartELock;
import com.torbezo.dowhatuser_elevator.util.SmartElockAes;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.dowhatuser_smartkey.p0_doorlock.DFragmentDoorLock;
import com.torbezo.dowhatuser_smartkey.p0_doorlock.racosmst.StandInRacosLock;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import mars.nomad.com.a11_iot_core.entity.DbSmartKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.kr.miredex.HanhwaResort.AppTestBase;
import standin.StandInServer;

/** A checked-in guest's keys, door lock and elevator, with their key calls. */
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
        store("keys").remove("keyListFails");
    }

    private static DFragmentDoorLock openDoorLock(FragmentHomeUser home) {
        click(home.requireView().findViewById(R.id.linearLayoutOpenDoor));
        return waitShown(home.getChildFragmentManager(), DFragmentDoorLock.class);
    }

    private static String connectState(DFragmentDoorLock lock) {
        return ((TextView) lock.requireView().findViewById(R.id.textViewConnectState)).getText().toString();
    }

    // the home's open-door button -> the lock's code, mobile key and PIN from the server -> the SDK's exchange with the lock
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

    // the room's mobile key is a secret; the user log the app sends while opening the door never holds it
    @Test
    public void theMobileKeyNeverReachesTheUserLog() {
        List<String> logged = new CopyOnWriteArrayList<>();
        StandInServer.start().route("/api/user/log", (p, s) -> {
            logged.add(p.get("message"));
            return "{\"result\": true}";
        });
        FragmentHomeUser home = openHome();
        StandInLock lock = StandInLock.install(home.requireContext(), 1, 2, 101, ROOM_KEY);
        openDoorLock(home);
        StandInLock.await("the lock to open", () -> lock.opened == 1);
        waitUntil("the key's and the scan's log", () -> logged.stream().anyMatch(m -> m.startsWith("SmartELockHelper - getCardKey SUCCESS"))
                && logged.stream().anyMatch(m -> m.startsWith("[SmartELock] startScan")));
        assertTrue(logged.toString(), logged.stream().noneMatch(m -> m.contains(ROOM_KEY)));
    }

    // error path: a lock that holds another key refuses; the SDK times out and the helper retries, 3 attempts in all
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

    /** The home of a RACOS-BLE hotel; the RACOS helper asks for coarse location. */
    private static FragmentHomeUser racosHome() {
        store("concierge").getAsJsonObject("permission").addProperty("integration_doorlock", "RACOS-BLE");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        return openHome();
    }

    /** Room 101's card key as the server issues it. */
    private static JsonObject racosCard() {
        return JsonParser.parseString(store("keys").getAsJsonObject("racosKeys").get("101").getAsString()).getAsJsonObject();
    }

    // the home's open-door button in a RACOS hotel -> the room's card key from the server -> the MST exchange with the lock
    @Test
    public void aRacosStayOpensItsDoorWithTheRoomsCardKey() {
        FragmentHomeUser home = racosHome();
        StandInRacosLock lock = StandInRacosLock.install(home.requireContext(), racosCard().toString());
        DFragmentDoorLock doorLock = openDoorLock(home);
        StandInLock.await("the RACOS lock to open", () -> lock.opened == 1);
        waitUntil("the opened state", () -> connectState(doorLock).equals("객실문을 열었습니다."));
    }

    // error path: a RACOS lock holding another card key refuses the room's card
    @Test
    public void aRacosLockRefusesAnotherCardKey() {
        FragmentHomeUser home = racosHome();
        JsonObject other = racosCard();
        other.addProperty("d3", "AAAA" + other.get("d3").getAsString().substring(4)); // other key data
        StandInRacosLock lock = StandInRacosLock.install(home.requireContext(), other.toString());
        DFragmentDoorLock doorLock = openDoorLock(home);
        StandInLock.await("the refusal", () -> lock.refused == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(0, lock.opened);
        assertEquals("객실문을 열고 있습니다...", connectState(doorLock));
    }

    // the home's share button -> mobile key main -> key management: the master approves a key its guest asked for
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

    /** The door lock's settings: key management. */
    private static DFragmentSmartKeyManage openKeyManage(FragmentHomeUser home) {
        StandInLock.install(home.requireContext(), 1, 2, 101, ROOM_KEY);
        DFragmentDoorLock doorLock = openDoorLock(home);
        click(doorLock.requireView().findViewById(R.id.imageViewSetting));
        return waitShown(doorLock.getChildFragmentManager(), DFragmentSmartKeyManage.class);
    }

    // a stay with no keys -> the phone registers its master key -> the door lock's settings ->
    // key management -> the key list shows the stay's keys, the share panel counts them
    @Test
    public void theFirstPhoneRegistersTheMasterKeyAndManagesTheStaysKeys() {
        FragmentHomeUser home = openHome();
        waitUntil("the master key at the server", () -> customerKeys().size() == 1);
        assertEquals("MASTER", customerKeys().get(0).getAsJsonObject().get("key_type").getAsString());
        addKey(2, "SLAVE", "Kim", "ALLOW"); // a second phone's
        DFragmentSmartKeyManage manage = openKeyManage(home);
        waitUntil("the master's manage panel", () -> manage.requireView().findViewById(R.id.layoutSmartKeyList).getVisibility() == View.GONE);
        click(manage.requireView().findViewById(R.id.textViewKeyRoomManage));
        rows(manage.requireView(), R.id.recyclerViewKeyRoomList, 2);
        click(manage.requireView().findViewById(R.id.imageViewBackKeyRoomManage));
        click(manage.requireView().findViewById(R.id.textViewKeyRoomShare));
        assertEquals("2/4", ((TextView) manage.requireView().findViewById(R.id.textViewKeyRoomShareCount)).getText().toString());
    }

    // another phone holds the master key and made one that no phone holds yet -> this phone's key management opens on the activation panel
    @Test
    public void aSecondPhoneGetsTheActivationPanel() {
        addKey(1, "MASTER", "Guest", "ALLOW");
        JsonObject made = new JsonObject(); // as the server lists it: no seq, no device
        made.addProperty("key_type", "SLAVE");
        made.addProperty("authCode", "00001");
        customerKeys().add(made);
        DFragmentSmartKeyManage manage = openKeyManage(openHome());
        waitUntil("the activation panel", () -> manage.requireView().findViewById(R.id.layoutSmartKeyActivate).getVisibility() == View.VISIBLE
                && manage.requireView().findViewById(R.id.layoutSmartKeyManage).getVisibility() == View.GONE);
        assertEquals("2/4", ((TextView) manage.requireView().findViewById(R.id.textViewKeyRoomSlaveShareCount)).getText().toString());
    }

    /** The first phone's key management: its master key registered, the manage panel shown. */
    private static DFragmentSmartKeyManage masterKeyManage() {
        DataSupport.deleteAll(DbSmartKey.class); // a phone that has kept no key yet
        FragmentHomeUser home = openHome();
        waitUntil("the master key at the server", () -> customerKeys().size() == 1);
        DFragmentSmartKeyManage manage = openKeyManage(home);
        waitUntil("the master's manage panel", () -> manage.requireView().findViewById(R.id.layoutSmartKeyManage).getVisibility() == View.VISIBLE);
        return manage;
    }

    // error path: the server can't list the stay's keys -> the master's key list says so
    @Test
    public void theKeyListShowsTheServersErrorWhenItCantListTheKeys() {
        DFragmentSmartKeyManage manage = masterKeyManage();
        store("keys").addProperty("keyListFails", true);
        click(manage.requireView().findViewById(R.id.textViewKeyRoomManage));
        waitUntil("the list's error", () -> "KEY_LIST_FAILED".equals(ShadowToast.getTextOfLatestToast()));
    }

    // error path: the master's key is no longer at the server -> the share panel gets no code and says so
    @Test
    public void theSharePanelShowsTheServersErrorWhenItGivesNoCode() {
        DFragmentSmartKeyManage manage = masterKeyManage();
        customerKeys().remove(0);
        click(manage.requireView().findViewById(R.id.textViewKeyRoomShare));
        waitUntil("the share code's error", () -> "NOT_MASTER".equals(ShadowToast.getTextOfLatestToast()));
    }

    // the home's share button -> a named key -> it shows in the shared key list -> deleted, it leaves it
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

    // the key share start -> the guest's phone asks for the key (REQUIRE); once the master allows it, the concierge opens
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

    // the background key service's notification opens the door lock on the root activity
    @Test
    public void theKeyServiceNotificationOpensTheDoorLock() {
        DoWhatSmartKeyService service = Robolectric.buildService(DoWhatSmartKeyService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityDoWhatRoot root = Robolectric.buildActivity(ActivityDoWhatRoot.class, open).setup().get();
        waitShown(root.getSupportFragmentManager(), DFragmentDoorLock.class);
    }

    // the home's elevator button -> the elevator QR code for the stay, valid for 30 s
    @Test
    public void theElevatorShowsTheStaysQrCode() {
        FragmentHomeUser home = openHome();
        click(home.requireView().findViewById(R.id.linearLayoutElevator));
        DFragmentElevator elevator = waitShown(home.requireActivity().getSupportFragmentManager(), DFragmentElevator.class);
        waitUntil("the QR code", () -> ((android.widget.ImageView) elevator.requireView().findViewById(R.id.imageViewQrCode)).getDrawable() != null);
        assertEquals("00:30", ((TextView) elevator.requireView().findViewById(R.id.textViewTime)).getText().toString());

        // the QR holds the room and native-lib's time code (TOTP) of the current 30 s step, another one the next step
        ElevatorViewModel model = KoinJavaComponent.get(ElevatorViewModel.class);
        String authCode = model.getMyInfo().getAuthCode();
        String aesKey = (authCode + "0000000000000000").substring(0, 16);
        NativeSmartELock totp = new NativeSmartELock();
        long before = System.currentTimeMillis();
        click(elevator.requireView().findViewById(R.id.imageViewReset));
        long after = System.currentTimeMillis();
        String qr = model.getMQrText().getValue();
        assertTrue(qr, qr.equals(SmartElockAes.aesEncode("101:" + totp.totpCreate(authCode, before, 30, 0), aesKey))
                || qr.equals(SmartElockAes.aesEncode("101:" + totp.totpCreate(authCode, after, 30, 0), aesKey)));
        assertTrue(totp.totpCreate(authCode, before, 30, 0).matches("\\d{6}"));
        assertNotEquals(totp.totpCreate(authCode, before, 30, 0), totp.totpCreate(authCode, before + 30_000, 30, 0));
    }
}
