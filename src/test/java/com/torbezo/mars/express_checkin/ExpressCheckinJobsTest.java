/*
 * Tests of express check-in, opened from the shell web page's bridge or the OWS entry and run in
 * ActivityExpressCheckinRoot. freshStay empties the store arrays that record what the app sends,
 * frees every room, clears consecutive stays and removes the self check-in options, so each test
 * turns on only the options it needs. The helpers chain together. atTheHotel fakes a GPS fix and
 * opens the reservation screen, and agreeAndStart ticks the terms and confirms. chooseBuilding
 * picks the first building, and checkInTheRoom takes phase 2 to the finish screen. Assertions read
 * the store's terms, blocks, recheckins, checkins and checkinParking entries.
 */
package com.torbezo.mars.express_checkin;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;
import com.torbezo.mars.express_checkin.dialog.DialogSelectRecheckin;
import com.torbezo.mars.express_checkin.presentation.ExpressCheckinViewModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert;
import standin.StandInServer;

/** Express check-in: opened from the shell's page, the reservation found, the terms agreed, a room chosen, blocked and checked in. */
public class ExpressCheckinJobsTest extends AppTestBase {

    /** Free rooms, nothing sent yet, no consecutive stay, the hotel's self check-in options off. */
    @Before
    public void freshStay() {
        // These arrays collect the app's sends; emptying them lets tests count sends and read
        // entry 0 as this test's.
        for (String sent : new String[] {"terms", "checkins", "blocks", "recheckins", "checkinParking"}) store().add(sent, new JsonArray());
        // Every room gets blckYn "N", so blocks from earlier tests cannot hide the rooms phase 2
        // lists.
        for (JsonElement room : store().getAsJsonArray("rooms")) room.getAsJsonObject().addProperty("blckYn", "N");
        store().getAsJsonObject("reservation").add("dsRechkinRsrvList", new JsonArray());
        // The options are removed rather than set to zero; tests that need one add it back.
        for (String option : new String[] {"self_checkin_room", "self_checkin_dong", "self_checkin_view", "self_checkin_parking"}) permission().remove(option);
    }

    /** The page's dowhatCheckin opens express check-in for the reservation at the hotel the location code names. */
    @Test
    public void shellCheckInOpensExpressCheckInForTheReservation() {
        WebViewActivity page = shellPage();
        // The location code must resolve to company and hotel 1, as the intent extras below show,
        // and the reservation number is passed on as rsrvQuery.
        bridge(page).dowhatCheckin("C0001", "R1001", "SEORAK", "onCheckin");

        Intent started = nextStarted(page);
        assertEquals(ActivityExpressCheckinRoot.class.getName(), started.getComponent().getClassName());
        assertEquals("R1001", started.getStringExtra("rsrvQuery"));
        assertEquals("1", started.getStringExtra("companySeq"));
        assertEquals("1", started.getStringExtra("hotelSeq"));
    }

    /** The OWS entry passes the guest's name and phone on to express check-in. */
    @Test
    public void owsCheckInOpensExpressCheckInWithTheGuest() {
        WebViewActivity page = shellPage();
        // The guest's name is passed on as the owsName extra beside the reservation query.
        DowhatHandler.INSTANCE.openCheckInOws(page, "1", "1", "O1001", "Guest One", "01000000000");

        Intent started = nextStarted(page);
        assertEquals(ActivityExpressCheckinRoot.class.getName(), started.getComponent().getClassName());
        assertEquals("O1001", started.getStringExtra("rsrvQuery"));
        assertEquals("Guest One", started.getStringExtra("owsName"));
    }

    /** Near the hotel, the reservation is found and shown; with the terms agreed, check-in starts with the room notice. */
    @Test
    public void nearTheHotelTheReservationIsFoundAndCheckInStarts() {
        FragmentCheckReservation search = atTheHotel();
        assertEquals("Guest", ((TextView) view(search, R.id.textViewName)).getText().toString());

        agreeAndStart(search);

        // One terms entry for R1001 shows that agreement was sent as check-in started.
        waitFor("the terms agreement sent", () -> store().getAsJsonArray("terms").size() == 1);
        assertEquals("R1001", store().getAsJsonArray("terms").get(0).getAsJsonObject().get("rsrvNo").getAsString());
        waitFor("the room notice", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
    }

    /** With room choice on: building, room type, building and view type chosen; the block asks for that dong and view. */
    @Test
    public void theRoomChosenByBuildingAndViewIsBlockedAndCheckedIn() {
        // Room and building choice are on and the view option is DLX, the code the block must
        // carry.
        permission().addProperty("self_checkin_room", 1);
        permission().addProperty("self_checkin_dong", 1);
        permission().addProperty("self_checkin_view", "DLX");
        FragmentCheckReservation search = atTheHotel();
        ExpressCheckinViewModel checkIn = search.getMCheckInViewModel();
        agreeAndStart(search);
        // The current search result is kept so the wait below can tell, by reference, when the
        // reservation has been loaded again.
        Object searched = checkIn.getMSearchRsrvMaster();
        chooseBuilding(search, checkIn);

        FragmentExpressCheckinRoot types = waitForFragment(search.getParentFragmentManager(), FragmentExpressCheckinRoot.class);
        waitFor("the reservation loaded again", () -> checkIn.getMSearchRsrvMaster() != searched);
        RecyclerView typeList = view(types, R.id.recyclerView);
        waitFor("the room types", () -> rows(typeList) == 1);
        clickInRow(typeList, 0, R.id.cardViewRoot);
        // The selection must show in the view model before confirm is pressed.
        waitFor("the room type chosen", () -> checkIn.getMRoomTypeList().getValue().get(0).isSelected());
        click(view(types, R.id.cardViewConfirm));
        // This flow's room notice is an AlertDialog and not the DialogAlert of other flows, and
        // its positive button accepts it.
        waitFor("the room notice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // After the notice the buildings reload with none selected, and the building dialog opens
        // again, this time over the types screen.
        waitFor("the buildings reloaded", () -> checkIn.getMHanwhaBuilding().getValue().stream().noneMatch(b -> b.isSelected()));
        chooseBuilding(types, checkIn);
        DFragmentSelectViewType views = waitForFragment(types.getChildFragmentManager(), DFragmentSelectViewType.class);
        RecyclerView viewList = view(views, R.id.recyclerView);
        waitFor("the view types", () -> rows(viewList) == 1);
        // The view type row is clicked as a whole, not by an inner view.
        click(row(viewList, 0));
        click(view(views, R.id.cardViewConfirm));

        DFragmentFinishCheckin done = checkInTheRoom(search);
        JsonObject block = store().getAsJsonArray("blocks").get(0).getAsJsonObject();
        // The block carries the chosen building's dong number and the view type code set above.
        assertEquals("010001", block.get("dongNo").getAsString());
        assertEquals("DLX", block.get("viewTypeCd").getAsString());
        assertEquals("0301", ((TextView) view(done, R.id.textViewRoomNum)).getText().toString());
    }

    /** Room notice, parking, phase 2's room and block, check-in: the car is registered and the finish screen shows room and car. */
    @Test
    public void thePhasesEndWithTheRoomAndCarRegistered() {
        // With parking on, DFragmentParkingRegistration follows the room notice.
        permission().addProperty("self_checkin_parking", 1);
        FragmentCheckReservation search = atTheHotel();
        agreeAndStart(search);
        waitFor("the room notice", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cardViewConfirm));
        DFragmentParkingRegistration parking = waitForFragment(search.getChildFragmentManager(), DFragmentParkingRegistration.class);
        // The parking card is pressed before the car number is typed and confirmed.
        click(view(parking, R.id.cardViewParking));
        ((EditText) view(parking, R.id.editTextCarNumber)).setText("12가3456");
        click(view(parking, R.id.cardViewConfirm));

        // checkInTheRoom confirms a parking screen only if one is found again after the room is
        // confirmed.
        DFragmentFinishCheckin done = checkInTheRoom(search);
        JsonObject car = store().getAsJsonArray("checkinParking").get(0).getAsJsonObject();
        // The car is sent under the searched reservation as folioNo and shown on the finish screen
        // exactly as typed.
        assertEquals("12가3456", car.get("carNumber").getAsString());
        assertEquals("R1001", car.get("folioNo").getAsString());
        assertEquals("0301", ((TextView) view(done, R.id.textViewRoomNum)).getText().toString());
        assertEquals("12가3456", ((TextView) view(done, R.id.textViewParking)).getText().toString());
    }

    /** The next night's reservation chosen for re-check-in: the room is blocked to its end and the stay is carried over. */
    @Test
    public void theConsecutiveStayIsCheckedInWithTheRoom() {
        checkInWithTheFirstOfTheStays(stay("R1002", "20260102", "20260103"));

        // The block runs to the chosen stay's checkout date, which extends the room past the first
        // reservation.
        assertEquals("20260103", store().getAsJsonArray("blocks").get(0).getAsJsonObject().get("operationDate").getAsString());
        JsonObject carried = store().getAsJsonArray("recheckins").get(0).getAsJsonObject();
        assertEquals("R1002", carried.get("rsrvNo").getAsString());
        // The carried entry pairs the chosen stay's rsrvNo with the searched reservation as
        // folioNo.
        assertEquals("R1001", carried.get("folioNo").getAsString());
    }

    /** Of two consecutive stays only the first chosen: only it is carried over, and the room is blocked to its end, not the second's. */
    @Test
    public void anUnchosenConsecutiveStayIsNotCheckedIn() {
        // Two stays are listed, but only the first row gets clicked.
        checkInWithTheFirstOfTheStays(stay("R1002", "20260102", "20260103"), stay("R1003", "20260103", "20260104"));

        JsonArray carried = store().getAsJsonArray("recheckins");
        // Exactly one carried entry, and a block ending at the first stay's checkout and not the
        // second's, show that the unchosen stay was left out.
        assertEquals(1, carried.size());
        assertEquals("R1002", carried.get(0).getAsJsonObject().get("rsrvNo").getAsString());
        assertEquals("20260103", store().getAsJsonArray("blocks").get(0).getAsJsonObject().get("operationDate").getAsString());
    }

    /** A consecutive-stay reservation as the reservation search lists it. */
    private static String stay(String rsrvNo, String arrvDate, String chkotExptDate) {
        // Values are pasted into the JSON text without escaping, so they must not contain quotes.
        return "{\"rsrvNo\": \"" + rsrvNo + "\", \"brchCd\": \"01\", \"locCd\": \"SEORAK\", \"arrvDate\": \"" + arrvDate + "\", "
                + "\"chkotExptDate\": \"" + chkotExptDate + "\", \"metIstRoomType\": {\"roomTypeCd\": \"DLX\", \"roomTypeNm\": \"Deluxe\"}}";
    }

    /** The reservation searched with these consecutive stays, only the first chosen for re-check-in, then checked in to the first free room. */
    private static void checkInWithTheFirstOfTheStays(String... listed) {
        // Replaces the empty list from freshStay before the search, so the reservation comes back
        // with these stays.
        store().getAsJsonObject("reservation").add("dsRechkinRsrvList", JsonParser.parseString("[" + String.join(", ", listed) + "]"));
        FragmentCheckReservation search = atTheHotel();
        ExpressCheckinViewModel checkIn = search.getMCheckInViewModel();
        // Waits for one view-model entry per listed stay before opening the selection dialog.
        waitFor("the consecutive stays", () -> checkIn.getMReCheckinList().getValue().size() == listed.length);
        click(view(search, R.id.cardViewSelectRecheckin));
        DialogSelectRecheckin stays = waitForFragment(search.getChildFragmentManager(), DialogSelectRecheckin.class);
        RecyclerView stayList = view(stays, R.id.recyclerViewList);
        waitFor("the stays listed", () -> rows(stayList) == listed.length);
        click(row(stayList, 0));
        waitFor("the stay chosen", () -> checkIn.getMReCheckinList().getValue().get(0).isSelected());
        // Finishing the selection comes before the terms, since agreeAndStart starts check-in
        // right away.
        click(view(stays, R.id.cardViewFinish));
        agreeAndStart(search);
        waitFor("the room notice", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cardViewConfirm));
        checkInTheRoom(search);
    }

    /** Without the terms agreed, check-in does not start and nothing is sent. */
    @Test
    public void checkInWaitsForTheTerms() {
        // There is no GPS fix or location code here, and confirm is pressed without ticking the
        // terms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityExpressCheckinRoot.class)
                .putExtra("companySeq", "1").putExtra("hotelSeq", "1").putExtra("rsrvQuery", "R1001");
        ActivityExpressCheckinRoot root = open(ActivityExpressCheckinRoot.class, intent);
        Fragment search = waitForFragment(root.getSupportFragmentManager(), FragmentCheckReservation.class);

        click(view(search, R.id.cardViewConfirm));

        waitFor("the terms reminder", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        // The terms array stays empty because nothing is sent without agreement.
        assertEquals(0, store().getAsJsonArray("terms").size());
    }

    private static JsonObject permission() {
        // Tests add or remove the self check-in options on this object; freshStay clears them.
        return StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permission");
    }

    /** Express check-in opened at the hotel's location, the reservation shown. */
    private static FragmentCheckReservation atTheHotel() {
        Context app = RuntimeEnvironment.getApplication();
        // Location and network permissions are granted so the screen may read the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location atTheHotel = new Location(LocationManager.GPS_PROVIDER);
        atTheHotel.setLatitude(37.5665);
        atTheHotel.setLongitude(126.9780);
        atTheHotel.setTime(System.currentTimeMillis());
        // A GPS provider is enabled and a fix at fixed coordinates is simulated, taken as being at
        // the hotel.
        shadowOf(locations).simulateLocation(atTheHotel);

        Intent intent = new Intent(app, ActivityExpressCheckinRoot.class)
                .putExtra("companySeq", "1").putExtra("hotelSeq", "1")
                .putExtra("rsrvQuery", "R1001").putExtra("locCode", "SEORAK");
        ActivityExpressCheckinRoot root = open(ActivityExpressCheckinRoot.class, intent);
        FragmentCheckReservation search = waitForFragment(root.getSupportFragmentManager(), FragmentCheckReservation.class);
        // The screen counts as ready once the check-in number text reads 1001.
        waitFor("the reservation shown", () -> "1001".equals(((TextView) view(search, R.id.textViewCheckinNum)).getText().toString()));
        return search;
    }

    private static void agreeAndStart(FragmentCheckReservation search) {
        // Ticking this row is the terms agreement; without it confirm only shows the reminder, as
        // checkInWaitsForTheTerms checks.
        click(view(search, R.id.linearLayoutCheckNum));
        click(view(search, R.id.cardViewConfirm));
    }

    /** The first building (the one holding the free rooms) chosen in the building dialog over the given screen. */
    private static void chooseBuilding(Fragment over, ExpressCheckinViewModel checkIn) {
        DFragmentSelectBuilding buildings = waitForFragment(over.getChildFragmentManager(), DFragmentSelectBuilding.class);
        RecyclerView list = view(buildings, R.id.recyclerView);
        // The wait needs nine building rows and a first building not blocked, so the click comes
        // after the block state has loaded.
        waitFor("the buildings", () -> rows(list) == 9 && !checkIn.getMHanwhaBuilding().getValue().get(0).isBlock());
        clickInRow(list, 0, R.id.frameLayoutRoot);
        waitFor("the building chosen", () -> checkIn.getMHanwhaBuilding().getValue().get(0).isSelected());
        click(view(buildings, R.id.cardViewConfirm));
    }

    /** Phase 2: the first free room chosen and confirmed (the parking ask, if any, confirmed as filled); ends on the finish screen. */
    private static DFragmentFinishCheckin checkInTheRoom(Fragment from) {
        // Phase 2 is looked up on the activity's fragment manager, whichever screen the flow came
        // from.
        DFragmentExpressCheckinPhase2 phase2 = waitForFragment(from.requireActivity().getSupportFragmentManager(), DFragmentExpressCheckinPhase2.class);
        RecyclerView rooms = view(phase2, R.id.recyclerView);
        waitFor("the free rooms", () -> rows(rooms) >= 1);
        clickInRow(rooms, 0, R.id.cardViewRoot);
        waitFor("the room chosen", () -> phase2.getMViewModel().getSelectedRoom() != null);
        click(view(phase2, R.id.cardViewConfirm));
        DFragmentParkingRegistration parking = find(phase2.getParentFragmentManager(), DFragmentParkingRegistration.class);
        // find gives null when no parking screen is shown, and the confirm is then skipped.
        if (parking != null) click(view(parking, R.id.cardViewConfirm));
        waitFor("the check-in sent", () -> store().getAsJsonArray("checkins").size() == 1);
        // The first free room in the store is 0301, and it must be the one sent.
        assertEquals("0301", store().getAsJsonArray("checkins").get(0).getAsJsonObject().get("roomNo").getAsString());
        return waitForFragment(from.requireActivity().getSupportFragmentManager(), DFragmentFinishCheckin.class);
    }
}
