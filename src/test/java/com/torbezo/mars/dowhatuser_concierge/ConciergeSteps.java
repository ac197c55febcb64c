/*
 * Static helpers walk the guest through the concierge, and each one returns the fragment the next
 * step needs. The usual chain is openConcierge, then amenities or cartWith, then order.
 * openConcierge opens the home's ORDER menu dialog. amenities waits for the first category page to
 * list its four items. cartWith taps plus buttons and opens the cart, and order confirms the memo
 * dialog. The item constants are row indexes on that first page, and smartorder gives tests the
 * store section they seed or check orders against.
 */
package com.torbezo.mars.dowhatuser_concierge;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_concierge.fragment.DFragmentConciergeCart;
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConcierge;
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConciergeSub;

import org.robolectric.shadows.ShadowDialog;

import mars.nomad.com.dowhatuser_order.p0_history.DFragmentOrderHistory;
import standin.StandInServer;

/** The guest's steps on the concierge screens, shared by the concierge and order tests. */
public final class ConciergeSteps {
    /**
     * Private so the class is never instantiated and holds only static steps.
     */
    private ConciergeSteps() { }

    /** Seeded items of the "Amenity" category, in their order on the screen. */
    public static final int TOWEL = 0, WATER = 1, CLEANING = 2, GREEN_CARD = 3;

    public static JsonObject smartorder() {
        // Tests read or edit this section of the StandInServer store to seed orders or check what
        // the app sent.
        return StandInServer.start().store().getAsJsonObject("smartorder");
    }

    /** The home's concierge cell: the concierge screen in the menu dialog. */
    public static FragmentConcierge openConcierge() {
        return waitShown(openMenu(openHome(), "ORDER").getChildFragmentManager(), FragmentConcierge.class);
    }

    /** The first category's page with its items from the server. */
    public static FragmentConciergeSub amenities(FragmentConcierge concierge) {
        FragmentConciergeSub sub = waitShown(concierge.getChildFragmentManager(), FragmentConciergeSub.class);
        // Waits for four rows, one per seeded item, so callers can click rows by the TOWEL to
        // GREEN_CARD indexes without racing the load.
        rows(sub.requireView(), R.id.recyclerViewItem, 4);
        return sub;
    }

    /** The home's order history button: the history dialog. */
    public static DFragmentOrderHistory openHistory(FragmentHomeUser home) {
        click(home.requireView().findViewById(R.id.imageButtonDoWhat));
        return waitShown(home.getChildFragmentManager(), DFragmentOrderHistory.class);
    }

    /** Adds items with their plus buttons, then opens the cart. */
    public static DFragmentConciergeCart cartWith(FragmentConcierge concierge, int... items) {
        FragmentConciergeSub sub = amenities(concierge);
        RecyclerView list = sub.requireView().findViewById(R.id.recyclerViewItem);
        // Each index clicks that row's plus button once, so a repeated index clicks the same
        // button again.
        for (int item : items) clickInRow(list, item, R.id.frameLayoutPlus);
        // The cart is opened only after the count view turns visible, so the plus clicks above
        // have taken effect before the cart dialog is built.
        waitUntil("the cart count", () -> concierge.requireView().findViewById(R.id.textViewOrderCnt).getVisibility() == View.VISIBLE);
        click(concierge.requireView().findViewById(R.id.linearLayoutOrder));
        return waitShown(concierge.getChildFragmentManager(), DFragmentConciergeCart.class);
    }

    /** Presses order in the cart and confirms the order memo dialog. */
    public static void order(DFragmentConciergeCart cart) {
        click(cart.requireView().findViewById(R.id.cardViewOrder));
        // The memo dialog is a plain Dialog and not a fragment, so it is found through
        // ShadowDialog by polling until the latest showing dialog holds the confirm card.
        waitUntil("the order memo dialog", () -> latest(R.id.cardViewConfirm) != null);
        click(latest(R.id.cardViewConfirm));
    }

    /** A view of the latest dialog shown, or null. */
    public static View latest(int viewId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null both when no dialog has been shown and when the latest one is already
        // dismissed, so pollers never click into a closed dialog.
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(viewId);
    }
}
