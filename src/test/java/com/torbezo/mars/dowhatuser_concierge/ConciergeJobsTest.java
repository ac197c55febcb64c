package com.torbezo.mars.dowhatuser_concierge;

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

import org.junit.Test;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.l7_activitymanager.ActivityManager;

/** Issue 7, jobs 1 and 2: concierge services, green card, cart and order; data from the stand-in server. */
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
        clickRow(items, GREEN_CARD);
        idle();
        assertNull(shown(amenity.getChildFragmentManager(), DFragmentGreenCard.class));

        new GreenCardDialogAction(amenity).invoke();
        DFragmentGreenCard greenCard = waitShown(amenity.getChildFragmentManager(), DFragmentGreenCard.class);
        clickRow(rows(greenCard.requireView(), R.id.recyclerViewGreenCard, 1), 0);
        JsonObject card = smartorder().getAsJsonArray("greencards").get(0).getAsJsonObject();
        waitUntil("the green card set up", () -> "YES".equals(card.get("greencard_setup").getAsString()));
    }

    /** Two services in the cart, ordered: the server gets one order with both. */
    @Test
    public void cartOrderReachesTheServer() {
        JsonArray orders = smartorder().getAsJsonArray("orders");
        int before = orders.size();
        DFragmentConciergeCart cart = cartWith(openConcierge(), TOWEL, WATER);
        rows(cart.requireView(), R.id.recyclerViewOrder, 2);

        order(cart);
        waitUntil("the order at the server", () -> orders.size() == before + 1);
        JsonObject placed = orders.get(before).getAsJsonObject();
        assertEquals(3000, placed.get("order_price").getAsInt());
        assertTrue(placed.get("contents").getAsString().contains("Towel"));
    }

    /** The root activity's graphs: ActivityManager opens the concierge and room service screens by their deep links. */
    @Test
    public void graphsOpenFromActivityManager() {
        ActivityDoWhatRoot root = (ActivityDoWhatRoot) openHome().requireActivity();
        NavController nav = Navigation.findNavController(root, R.id.nav_host_fragment);
        ActivityManager.INSTANCE.goActivitySmartOrder(nav, null);
        waitUntil("the concierge screen", () -> current(root) instanceof FragmentConcierge);
        amenities((FragmentConcierge) current(root));

        ActivityManager.INSTANCE.goActivityRoomService(nav, null);
        waitUntil("the room service screen", () -> current(root) instanceof FragmentRoomServiceCategory);
        rows(current(root).requireView(), R.id.recyclerViewCategory, 1);
    }
}
