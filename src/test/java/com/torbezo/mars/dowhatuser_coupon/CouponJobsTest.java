/*
 * One test checks the room coupon tab: it adds a COUPON cell to the concierge menus and expects
 * two coupons listed and counted. The other test opens the guest's coupon box through the
 * INavigationCoupon bound in Koin, goes from the single hotel row into its coupon list and uses
 * the first coupon. The @Before step marks coupons 9001 and 9002 unused in the store. That way the
 * use test can prove that only the tapped coupon changed.
 */
package com.torbezo.mars.dowhatuser_coupon;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbezo.dowhatuser_home_root.ConciergeFlow;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_coupon.dialog.DialogCouponDetail;
import com.torbezo.mars.dowhatuser_coupon.p0_room.FragmentCoupon;
import com.torbezo.mars.dowhatuser_coupon.p1_user.DFragmentMyCouponDetail;
import com.torbezo.mars.dowhatuser_coupon.p1_user.DFragmentMyCouponMain;

import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_navigation.INavigationCoupon;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import standin.StandInServer;

/** Coupons: the guest's coupon box by hotel, a hotel's coupons, and using one. */
public class CouponJobsTest extends AppTestBase {

    /**
     * Scans the store's coupons array for a matching customer_coupon_seq and returns the stored
     * object, so addProperty on it edits the store itself. A missing seq fails the test with an
     * AssertionError.
     */
    private static JsonObject coupon(int customerCouponSeq) {
        for (var c : store().getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("customer_coupon_seq").getAsInt() == customerCouponSeq) return c.getAsJsonObject();
        }
        throw new AssertionError("no coupon " + customerCouponSeq);
    }

    @Before
    public void unusedCoupons() {
        // Both coupons start every test at is_use 0, whatever an earlier test did to the store.
        coupon(9001).addProperty("is_use", 0);
        coupon(9002).addProperty("is_use", 0);
    }

    /** The home's COUPON menu cell (menu 110) lists the room's coupons. */
    @Test
    public void roomCouponMenuListsTheRoomsCoupons() {
        JsonArray menus = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonArray("menus");
        // openMenu finds the cell by its tab name COUPON; navigation_seq 110 is the menu number
        // the test's comment names.
        JsonObject couponMenu = JsonParser.parseString("{\"company_seq\":1,\"hotel_seq\":1,\"navigation_seq\":110,"
                + "\"order_num\":9,\"tab\":\"COUPON\",\"tab_title\":\"Coupons\",\"url\":\"\",\"icon_seq\":1,\"lang_list\":[]}").getAsJsonObject();
        menus.add(couponMenu);
        // The finally removes the same object again, so later tests see the menus without the
        // coupon cell even when an assertion here fails.
        try {
            DFragmentMenu menu = ConciergeFlow.openMenu(ConciergeFlow.openHome(), "COUPON");
            FragmentCoupon tab = waitForFragment(menu.getChildFragmentManager(), FragmentCoupon.class);
            RecyclerView coupons = view(tab, R.id.recyclerViewCouponList);
            // Two rows are expected, one per coupon in the store, and the count text below must
            // agree with them.
            waitFor("the room's coupons", () -> rows(coupons) == 2);
            assertEquals("2", ((TextView) view(tab, R.id.textViewCouponCount)).getText().toString());
        } finally {
            menus.remove(couponMenu);
        }
    }

    @Test
    public void myCouponBoxOpensAHotelsCouponsAndUsesOne() {
        ActivityDoWhatRoot root = openRoot();
        INavigationCoupon navigation = KoinJavaComponent.get(INavigationCoupon.class);
        navigation.openDFragmentMyCoupon(root.getSupportFragmentManager());

        DFragmentMyCouponMain box = waitForFragment(root.getSupportFragmentManager(), DFragmentMyCouponMain.class);
        RecyclerView hotels = view(box, R.id.recyclerViewMyCoupon);
        waitFor("the hotels with coupons", () -> rows(hotels) == 1);
        clickInRow(hotels, 0, R.id.frameLayoutRoot);

        DFragmentMyCouponDetail detail = waitForFragment(root.getSupportFragmentManager(), DFragmentMyCouponDetail.class);
        RecyclerView coupons = view(detail, R.id.recyclerViewMyCoupon);
        waitFor("the hotel's coupons", () -> rows(coupons) == 2);
        // The first row is the coupon that must change; the checks below expect it to be 9001.
        clickInRow(coupons, 0, R.id.cardViewRoot);

        DialogCouponDetail shown = waitForFragment(root.getSupportFragmentManager(), DialogCouponDetail.class);
        click(view(shown, R.id.textViewCouponUseNow));

        // Use now must set is_use of 9001 to 1 in the store and close the detail dialog. 9002
        // stays 0, so only the tapped coupon is spent.
        waitFor("the coupon used", () -> coupon(9001).get("is_use").getAsInt() == 1);
        waitFor("the detail closed", () -> !shown.isAdded());
        assertEquals(0, coupon(9002).get("is_use").getAsInt());
    }
}
