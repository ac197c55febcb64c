package com.torbezo.mars.dowhatuser_iot;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.shown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_iot.dialog.DialogIotRemoteTemperature;
import com.torbezo.mars.dowhatuser_iot.fragment.DFragmentIotRemote;
import com.torbezo.mars.dowhatuser_iot.presentation.IotRemoteViewModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.l7_activitymanager.ActivityManager;
import standin.StandInServer;

/** The room IoT remote opened from the home's IOT menu, and its room control calls. */
public class IotRemoteJobTest extends AppTestBase {

    private static JsonObject store(String section) {
        return StandInServer.start().store().getAsJsonObject(section);
    }

    private static JsonObject gateway() {
        return store("keys").getAsJsonObject("rcuState").getAsJsonObject("7");
    }

    private static JsonObject sensor() {
        return gateway().getAsJsonArray("temperature").get(0).getAsJsonObject();
    }

    private static JsonArray roomDevices() {
        return store("keys").getAsJsonObject("rcu").getAsJsonArray("101");
    }

    /** The hotel's menu has a room control cell. */
    @Before
    public void iotMenu() {
        JsonObject cell = new JsonObject();
        cell.addProperty("company_seq", 1);
        cell.addProperty("hotel_seq", 1);
        cell.addProperty("navigation_seq", 9);
        cell.addProperty("order_num", 9);
        cell.addProperty("tab", "IOT");
        cell.addProperty("tab_title", "Room control");
        cell.addProperty("icon_seq", 9);
        cell.add("lang_list", new JsonArray());
        store("concierge").getAsJsonArray("menus").add(cell);
    }

    @After
    public void noIotMenu() {
        JsonArray menus = store("concierge").getAsJsonArray("menus");
        for (JsonElement m : menus) {
            if ("IOT".equals(m.getAsJsonObject().get("tab").getAsString())) {
                menus.remove(m);
                break;
            }
        }
        gateway().getAsJsonObject("lamp").addProperty("lampState1", 0);
        gateway().getAsJsonObject("lamp").addProperty("lampState2", 1);
        gateway().getAsJsonObject("lamp").remove("lampState3");
        if (roomDevices().size() > 3) roomDevices().remove(3);
        sensor().addProperty("setTempInt", 24);
        sensor().addProperty("switchState", 0);
        sensor().addProperty("panSpeed", 1);
    }

    // the IOT menu cell -> the room's devices and state -> a lamp group switched off changes the next state read
    @Test
    public void switchingALampGroupChangesTheRoomState() throws Exception {
        FragmentHomeUser home = openHome();
        RecyclerView menus = home.requireView().findViewById(R.id.recyclerViewMenuSet);
        waitUntil("the IOT cell", () -> home.getMAdapterMenu() != null && home.getMAdapterMenu().getCurrentList().stream().anyMatch(m -> "IOT".equals(m.getTab())));
        int cell = 0;
        while (!"IOT".equals(home.getMAdapterMenu().getCurrentList().get(cell).getTab())) cell++;
        clickRow(menus, cell);
        DFragmentIotRemote remote = waitShown(home.getChildFragmentManager(), DFragmentIotRemote.class);
        RecyclerView groups = rows(remote.requireView(), R.id.recyclerViewIotGroup, 2);
        waitUntil("the room temperature", () -> "26".equals(((TextView) remote.requireView().findViewById(R.id.textViewTemperature)).getText().toString()));

        clickRow(groups, 0); // "Room light": lamp 2 is on, so the group switches off
        waitUntil("the command at the server", () -> gateway().getAsJsonObject("lamp").get("lampState2").getAsInt() == 0);
        assertEquals(0, gateway().getAsJsonObject("lamp").get("lampState1").getAsInt());
        IotRemoteViewModel model = viewModel(remote);
        waitUntil("the new state read", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the remote reads the state again 3 s after the answer
            return model.getMLampState().getValue().getLampState2() == 0;
        });
    }

    // ActivityManager.goActivityIot: the root's navigation to the IoT deep link opens the room remote with the room's devices
    @Test
    public void theIotDeepLinkOpensTheRoomRemote() {
        DFragmentIotRemote remote = openRemote();
        rows(remote.requireView(), R.id.recyclerViewIotGroup, 2);
    }

    // the air conditioner's dialog switches its power on (the switch text), then off (the power card), each read back from the server
    @Test
    public void theAirConditionerSwitchesOnThenOff() throws Exception {
        DFragmentIotRemote remote = openRemote();
        RecyclerView groups = rows(remote.requireView(), R.id.recyclerViewIotGroup, 2);
        IotRemoteViewModel model = viewModel(remote);
        waitUntil("the room state", () -> model.getMTempState().getValue() != null);
        clickRow(groups, 1); // "Air conditioner", off
        DialogIotRemoteTemperature dialog = waitShown(remote.getChildFragmentManager(), DialogIotRemoteTemperature.class);
        power(dialog, model, R.id.textviewSwitch, 1);
        power(dialog, model, R.id.cardViewSwitch, 0);
    }

    // in one dialog session the set temperature goes up, then the fan speed changes: the fan command keeps the new temperature
    @Test
    public void aFanChangeKeepsTheTemperatureSetBefore() throws Exception {
        DFragmentIotRemote remote = openRemote();
        RecyclerView groups = rows(remote.requireView(), R.id.recyclerViewIotGroup, 2);
        IotRemoteViewModel model = viewModel(remote);
        waitUntil("the room state", () -> model.getMTempState().getValue() != null);
        clickRow(groups, 1); // "Air conditioner", off, set to 24, fan 1
        DialogIotRemoteTemperature dialog = waitShown(remote.getChildFragmentManager(), DialogIotRemoteTemperature.class);
        power(dialog, model, R.id.textviewSwitch, 1);
        click(dialog.requireView().findViewById(R.id.imageViewPlus));
        waitUntil("25 read back from the server", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return model.getMTempState().getValue().getSetTempInt() == 25;
        });
        click(dialog.requireView().findViewById(R.id.textViewTempSpeed));
        waitUntil("fan 2 at the server", () -> sensor().get("panSpeed").getAsInt() == 2);
        assertEquals(25, sensor().get("setTempInt").getAsInt());
    }

    // a desk lamp group (off) beside the room light (on): the all button switches every lamp on, and opens no air conditioner dialog
    @Test
    public void theAllButtonSwitchesEveryLampToOneState() throws Exception {
        roomDevices().add(lampGroup());
        DFragmentIotRemote remote = openRemote();
        rows(remote.requireView(), R.id.recyclerViewIotGroup, 3);
        IotRemoteViewModel model = viewModel(remote);
        waitUntil("the room state", () -> model.getMLampState().getValue() != null);
        click(remote.requireView().findViewById(R.id.imageButtonControlAll));
        JsonObject lamp = gateway().getAsJsonObject("lamp");
        waitUntil("every lamp on at the server", () -> lamp.has("lampState3") && lamp.get("lampState1").getAsInt() == 1
                && lamp.get("lampState2").getAsInt() == 1 && lamp.get("lampState3").getAsInt() == 1);
        assertNull(shown(remote.getChildFragmentManager(), DialogIotRemoteTemperature.class));
    }

    // every lamp of the room off: the all button does not show all on
    @Test
    public void theAllButtonShowsOffWhileTheLampsAreOff() throws Exception {
        gateway().getAsJsonObject("lamp").addProperty("lampState2", 0);
        DFragmentIotRemote remote = openRemote();
        rows(remote.requireView(), R.id.recyclerViewIotGroup, 2);
        IotRemoteViewModel model = viewModel(remote);
        waitUntil("the room state", () -> model.getMLampState().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(remote.requireView().findViewById(R.id.imageButtonControlAll).isSelected());
    }

    // a room with lamps and no thermostat: the remote lists its lamps though the gateway reports no temperature
    @Test
    public void aRoomWithoutAThermostatListsItsLamps() {
        JsonArray devices = roomDevices().deepCopy();
        JsonArray sensors = gateway().getAsJsonArray("temperature");
        roomDevices().remove(1); // "Air conditioner"
        gateway().add("temperature", new JsonArray());
        try {
            DFragmentIotRemote remote = openRemote();
            rows(remote.requireView(), R.id.recyclerViewIotGroup, 1);
        } finally {
            store("keys").getAsJsonObject("rcu").add("101", devices);
            gateway().add("temperature", sensors);
        }
    }

    /** A lamp group of its own: the desk lamp, lamp 3. */
    private static JsonObject lampGroup() {
        JsonObject desk = new JsonObject();
        desk.addProperty("gateway_seq", 7);
        desk.addProperty("group_seq", 4);
        desk.addProperty("device_seq", 40);
        desk.addProperty("device_name", "Desk");
        desk.addProperty("device_type", "GROUP");
        desk.addProperty("rcu_type", "RCU");
        JsonObject lamp = desk.deepCopy();
        lamp.addProperty("device_seq", 41);
        lamp.addProperty("device_code", "3");
        lamp.addProperty("device_type", "LAMP");
        JsonArray items = new JsonArray();
        items.add(lamp);
        desk.add("items", items);
        return desk;
    }

    /** The root's navigation to the IoT deep link (ActivityManager.goActivityIot): the room remote it opens. */
    private static DFragmentIotRemote openRemote() {
        FragmentHomeUser home = openHome();
        ActivityManager.INSTANCE.goActivityIot(NavHostFragment.findNavController(home), null);
        return waitShown(home.getParentFragmentManager(), DFragmentIotRemote.class);
    }

    private static void power(DialogIotRemoteTemperature dialog, IotRemoteViewModel model, int control, int state) {
        click(dialog.requireView().findViewById(control));
        waitUntil("switch " + state + " read back from the server", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the remote reads the state again 3 s after a change
            return model.getMTempState().getValue().getSwitchState() == state
                    && dialog.requireView().findViewById(R.id.textviewSwitch).isSelected() == (state == 1);
        });
    }

    private static IotRemoteViewModel viewModel(DFragmentIotRemote remote) throws Exception {
        Field delegate = DFragmentIotRemote.class.getDeclaredField("mViewModel$delegate");
        delegate.setAccessible(true);
        return (IotRemoteViewModel) ((kotlin.Lazy<?>) delegate.get(remote)).getValue();
    }
}
