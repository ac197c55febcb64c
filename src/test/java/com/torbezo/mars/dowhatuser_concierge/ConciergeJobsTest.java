/*
 * Walks the concierge screens the way a guest would. ConciergeSteps opens the concierge, picks the
 * amenity category and fills a cart, and ConciergeFlow finds rows, taps and waits. Each step is
 * checked in the server's smartorder, concierge and checkout sections, which the tests read
 * directly. For limits and coupons they change those sections in place and restore them in
 * finally. Rows are addressed by position in their RecyclerView, with item positions named
 * GREEN_CARD, TOWEL and WATER.
 */
package com.torbezo.mars.dowhatuser_concierge;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.current;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.idle;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.shown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.GREEN_CARD;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.TOWEL;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.WATER;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.amenities;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.cartWith;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.openConcierge;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.order;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.smartorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceCategory;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_concierge.fragment.DFragmentConciergeCart;
import com.torbezo.mars.dowhatuser_concierge.fragment.DFragmentGreenCard;
import com.torbezo.mars.dowhatuser_concierge.fragment.GreenCardDialogAction;
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConcierge;
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConciergeSub;
import com.torbezo.mars.dowhatuser_coupon.p0_room.DFragmentOrderCoupon;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.l7_activitymanager.ActivityManager;
import standin.StandInServer;

/** Concierge services, green card, cart and order; data from the stand-in server. */
public class ConciergeJobsTest extends AppTestBase {

    /**
     * The home's concierge cell lists the services of a category; the green card item turns a card on.
     * Its order hours are read with a hidden time format (README, Known limits), so here the item is
     * outside them: it shows DISABLE and a tap opens nothing; the sub's own action opens the dialog.
     */
    @Test
    public void servicesByCategoryAndGreenCard() {
        FragmentConciergeSub amenity = amenities(openConcierge());
        RecyclerView items = amenity.requireView().findViewById(R.id.recyclerViewItem);
        assertEquals("DISABLE", ((TextView) row(items, GREEN_CARD).findViewById(R.id.textViewType)).getText().toString());
        // Tapping the disabled row and letting the main thread run must leave the sub with no
        // green card dialog.
        clickRow(items, GREEN_CARD);
        idle();
        assertNull(shown(amenity.getChildFragmentManager(), DFragmentGreenCard.class));

        // Invoking the action directly opens the dialog that the disabled row did not.
        new GreenCardDialogAction(amenity).invoke();
        DFragmentGreenCard greenCard = waitShown(amenity.getChildFragmentManager(), DFragmentGreenCard.class);
        // Taps the first green card once the dialog's list shows its one row.
        clickRow(rows(greenCard.requireView(), R.id.recyclerViewGreenCard, 1), 0);
        // The same card's JSON object in the store; its greencard_setup turning YES shows the tap
        // reached the server.
        JsonObject card = smartorder().getAsJsonArray("greencards").get(0).getAsJsonObject();
        waitUntil("the green card set up", () -> "YES".equals(card.get("greencard_setup").getAsString()));
    }

    /** Two services in the cart, ordered: the server gets one order with both. */
    @Test
    public void cartOrderReachesTheServer() {
        JsonArray orders = smartorder().getAsJsonArray("orders");
        // The count is taken before ordering, so the new order is found at index before.
        int before = orders.size();
        DFragmentConciergeCart cart = cartWith(openConcierge(), TOWEL, WATER);
        // Called only for its check of two rows, one per service, in the cart's order list.
        rows(cart.requireView(), R.id.recyclerViewOrder, 2);

        order(cart);
        waitUntil("the order at the server", () -> orders.size() == before + 1);
        JsonObject placed = orders.get(before).getAsJsonObject();
        // 3000 is the price the server records for the towel and the water together.
        assertEquals(3000, placed.get("order_price").getAsInt());
        // Contents is one string naming the ordered services; the check looks only for Towel.
        assertTrue(placed.get("contents").getAsString().contains("Towel"));
    }

    /** The root activity's graphs: ActivityManager opens the concierge and room service screens by their deep links. */
    @Test
    public void graphsOpenFromActivityManager() {
        ActivityDoWhatRoot root = (ActivityDoWhatRoot) openHome().requireActivity();
        // ActivityManager navigates through the root's NavController, found from its nav host
        // fragment.
        NavController nav = Navigation.findNavController(root, R.id.nav_host_fragment);
        ActivityManager.INSTANCE.goActivitySmartOrder(nav, null);
        waitUntil("the concierge screen", () -> current(root) instanceof FragmentConcierge);
        // amenities is called on the reached screen to see its amenity list load, not only the
        // screen type.
        amenities((FragmentConcierge) current(root));

        ActivityManager.INSTANCE.goActivityRoomService(nav, null);
        waitUntil("the room service screen", () -> current(root) instanceof FragmentRoomServiceCategory);
        // The room service category list must show one row.
        rows(current(root).requireView(), R.id.recyclerViewCategory, 1);
    }

    /** With a daily limit of one, a second tap on the item's plus is refused: the cart keeps one. */
    @Test
    public void dailyLimitAllowsNoMoreThanTheLimit() {
        JsonObject water = smartorder().getAsJsonArray("concierges").get(1).getAsJsonObject(); // item 12, Bottled water
        // Sets a daily total limit of one on item 12; the key is removed in finally, leaving the
        // item without a limit again.
        water.addProperty("day_total_limit_cnt", 1);
        try {
            FragmentConcierge concierge = openConcierge();
            RecyclerView items = amenities(concierge).requireView().findViewById(R.id.recyclerViewItem);
            // The concierge's order count view shows how many items the cart holds.
            TextView count = concierge.requireView().findViewById(R.id.textViewOrderCnt);
            clickInRow(items, WATER, R.id.frameLayoutPlus);
            waitUntil("one in the cart", () -> "1".equals(count.getText().toString()));
            clickInRow(items, WATER, R.id.frameLayoutPlus);
            String refused = "일일 주문 수량을 초과했습니다.";
            // Waits for either outcome, the refusal toast or a count of 2, so a wrong result fails
            // at the assertions below instead of as a timeout.
            waitUntil("the second tap's answer", () -> refused.equals(ShadowToast.getTextOfLatestToast()) || "2".equals(count.getText().toString()));
            assertEquals("1", count.getText().toString());
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
        } finally {
            water.remove("day_total_limit_cnt");
        }
    }

    /** A coupon whose minimum is written with decimals ("20000.00") is refused for a 3,000 cart. */
    @Test
    public void couponWithADecimalMinimumIsRefusedBelowIt() {
        JsonObject permission = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permission");
        JsonObject coupon = StandInServer.start().store().getAsJsonObject("checkout").getAsJsonArray("coupons").get(1).getAsJsonObject(); // 9002: concierge, 5,000 off, minimum "20000"
        // Both store edits, use_coupon and the decimal minimum, are undone in finally, with the
        // minimum put back to "20000".
        permission.addProperty("use_coupon", 1);
        coupon.addProperty("minimun_amount", "20000.00");
        try {
            // A cart of water alone, the 3,000 that the minimum of 20,000 is tested against.
            DFragmentConciergeCart cart = cartWith(openConcierge(), WATER);
            click(cart.requireView().findViewById(R.id.textViewCouponText));
            DFragmentOrderCoupon coupons = waitShown(cart.getChildFragmentManager(), DFragmentOrderCoupon.class);
            // Taps the one listed coupon's card: "20000.00" must be read as 20,000, so 3,000 falls
            // short and the coupon is refused.
            clickInRow(rows(coupons.requireView(), R.id.recyclerViewCoupon, 1), 0, R.id.cardViewRoot);
            // The toast prints the minimum with a thousands separator and no decimals.
            assertEquals("최소  20,000원 이상 주문 시, 쿠폰 적용이 가능합니다.", ShadowToast.getTextOfLatestToast());
            // No coupon may be left selected in the dialog's view model.
            assertNull(coupons.getMViewModel().getMSelectCoupon().getValue());
        } finally {
            permission.remove("use_coupon");
            coupon.addProperty("minimun_amount", "20000");
        }
    }
}
