package com.torbezo.mars.express_checkin;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.torbezo.mars.dowhat2020.ActivityExpressCheckinRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert;

/** Express check-in: opened from the shell's page, the reservation found, the terms agreed, check-in started. */
public class ExpressCheckinJobsTest extends AppTestBase {

    /** The page's dowhatCheckin opens express check-in for the reservation at the hotel the location code names. */
    @Test
    public void shellCheckInOpensExpressCheckInForTheReservation() {
        WebViewActivity page = shellPage();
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
        DowhatHandler.INSTANCE.openCheckInOws(page, "1", "1", "O1001", "Guest One", "01000000000");

        Intent started = nextStarted(page);
        assertEquals(ActivityExpressCheckinRoot.class.getName(), started.getComponent().getClassName());
        assertEquals("O1001", started.getStringExtra("rsrvQuery"));
        assertEquals("Guest One", started.getStringExtra("owsName"));
    }

    /** Near the hotel, the reservation is found and shown; with the terms agreed, check-in starts with the room notice. */
    @Test
    public void nearTheHotelTheReservationIsFoundAndCheckInStarts() {
        store().add("terms", new JsonArray());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location atTheHotel = new Location(LocationManager.GPS_PROVIDER);
        atTheHotel.setLatitude(37.5665);
        atTheHotel.setLongitude(126.9780);
        atTheHotel.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(atTheHotel);

        Intent intent = new Intent(app, ActivityExpressCheckinRoot.class)
                .putExtra("companySeq", "1").putExtra("hotelSeq", "1")
                .putExtra("rsrvQuery", "R1001").putExtra("locCode", "SEORAK");
        ActivityExpressCheckinRoot root = open(ActivityExpressCheckinRoot.class, intent);
        Fragment search = waitForFragment(root.getSupportFragmentManager(), FragmentCheckReservation.class);
        waitFor("the reservation shown", () -> "1001".equals(((TextView) view(search, R.id.textViewCheckinNum)).getText().toString()));
        assertEquals("Guest", ((TextView) view(search, R.id.textViewName)).getText().toString());

        tap(view(search, R.id.linearLayoutCheckNum));
        tap(view(search, R.id.cardViewConfirm));

        waitFor("the terms agreement sent", () -> store().getAsJsonArray("terms").size() == 1);
        assertEquals("R1001", store().getAsJsonArray("terms").get(0).getAsJsonObject().get("rsrvNo").getAsString());
        waitFor("the room notice", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
    }

    /** Without the terms agreed, check-in does not start and nothing is sent. */
    @Test
    public void checkInWaitsForTheTerms() {
        store().add("terms", new JsonArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityExpressCheckinRoot.class)
                .putExtra("companySeq", "1").putExtra("hotelSeq", "1").putExtra("rsrvQuery", "R1001");
        ActivityExpressCheckinRoot root = open(ActivityExpressCheckinRoot.class, intent);
        Fragment search = waitForFragment(root.getSupportFragmentManager(), FragmentCheckReservation.class);

        tap(view(search, R.id.cardViewConfirm));

        waitFor("the terms reminder", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        assertEquals(0, store().getAsJsonArray("terms").size());
    }
}
