package mars.nomad.com.dowhatuser_order;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.WATER;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.cartWith;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.openHistory;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.openConcierge;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.order;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.smartorder;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_concierge.fragment.DFragmentConciergeCart;
import com.torbezo.mars.dowhatuser_concierge.fragment.FragmentConcierge;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert;
import mars.nomad.com.dowhatuser_order.p0_history.DFragmentOrderHistory;
import mars.nomad.com.dowhatuser_order.p0_history.FragmentOrderHistorySub;
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay;
import standin.StandInServer;

/** Order history and card payment; data from the stand-in server. */
public class OrderJobsTest extends AppTestBase {

    /**
     * Returns the live permission object; the payment tests add type_payment here to turn the card
     * flow on.
     */
    private static JsonObject permission() {
        return StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permission");
    }

    @After
    public void unpaid() {
        // Runs even when a test fails, so a paid flag or payment type set by one test never leaks
        // into the next.
        smartorder().addProperty("paid", false);
        permission().remove("type_payment");
    }

    /**
     * Counts orders whose order_type equals orderType when same is true, or differs from it when
     * same is false. For stored types RESERVE, A and B, count("RESERVE", false) is 2 and
     * count("RESERVE", true) is 1.
     */
    private static int count(String orderType, boolean same) {
        int n = 0;
        for (JsonElement e : smartorder().getAsJsonArray("orders")) {
            if (orderType.equals(e.getAsJsonObject().get("order_type").getAsString()) == same) n++;
        }
        return n;
    }


    /** A concierge order placed shows at the top of the history the menu opens. */
    @Test
    public void orderThenHistory() {
        DFragmentConciergeCart cart = cartWith(openConcierge(), WATER);
        // Counts the non-RESERVE orders before ordering; the concierge order should add exactly
        // one.
        int before = count("RESERVE", false);
        order(cart);
        waitUntil("the order at the server", () -> count("RESERVE", false) == before + 1);

        FragmentHomeUser home = openHome();
        DFragmentOrderHistory history = openHistory(home);
        FragmentOrderHistorySub orders = waitShown(history.getChildFragmentManager(), FragmentOrderHistorySub.class);
        // The history list is expected to show every non-RESERVE order, including the one just
        // placed.
        rows(orders.requireView(), R.id.recyclerViewItem, before + 1);
    }

    /** The history's rows hold each order's items; the bookings tab shows the booked service. */
    @Test
    public void historyDetailsOfOrdersAndBookings() {
        DFragmentOrderHistory history = openHistory(openHome());
        FragmentOrderHistorySub orders = waitShown(history.getChildFragmentManager(), FragmentOrderHistorySub.class);
        RecyclerView list = orders.requireView().findViewById(R.id.recyclerViewItem);
        // The adapter is set only once the history call returns, so both the null check and the
        // count are needed.
        waitUntil("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView items = row(list, 0).findViewById(R.id.recyclerViewOrder); // the seeded order: 2 bottled waters
        View water = row(items, 0);
        assertEquals("Bottled water", ((TextView) water.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("2", ((TextView) water.findViewById(R.id.textViewCount)).getText().toString());

        // The bookings tab is created only when tapped, which is why bookings() may return null at
        // first.
        click(history.requireView().findViewById(R.id.cardViewMenuBooking));
        waitUntil("the bookings", () -> bookings(history) != null);
        // The bookings page should list one row per RESERVE order in the store.
        RecyclerView booked = rows(bookings(history).requireView(), R.id.recyclerViewItem, count("RESERVE", true));
        assertEquals("Room cleaning", ((TextView) row(booked, 0).findViewById(R.id.textViewReserveName)).getText().toString());
    }

    /** The bookings page of the history (type 2), once created. */
    private static FragmentOrderHistorySub bookings(DFragmentOrderHistory history) {
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            // Integer.valueOf(2).equals is false for a missing or non-Integer argument, so other
            // pages are skipped without throwing.
            if (f instanceof FragmentOrderHistorySub && Integer.valueOf(2).equals(f.requireArguments().getSerializable("type"))) {
                return (FragmentOrderHistorySub) f;
            }
        }
        // Null until the bookings page exists; the waitUntil in the test polls for this.
        return null;
    }

    /** Card payment: the page reports a paid card, the stand-in confirms it, then the order goes out. */
    @Test
    public void cardPaymentThenOrder() throws Exception {
        // Adds the payment types that make ordering from the cart open the mobile-pay screen.
        permission().addProperty("type_payment", "PG,DEFERRED");
        smartorder().addProperty("paid", true);
        int before = count("RESERVE", false);
        DFragmentMobilePay pay = payByCard();
        // The payment tests send the same report string; only the store's paid flag decides the
        // outcome.
        pageReports(pay, "RESULT|0000|true|T-1|A-1|1234");
        waitUntil("the order at the server", () -> count("RESERVE", false) == before + 1);
    }

    /** The page reports a paid card but the stand-in answers unpaid: the app alerts and sends no order. */
    @Test
    public void paymentRefusedWhileUnpaid() throws Exception {
        permission().addProperty("type_payment", "PG,DEFERRED");
        int before = count("RESERVE", false);
        DFragmentMobilePay pay = payByCard();
        pageReports(pay, "RESULT|0000|true|T-1|A-1|1234");
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert && ShadowDialog.getLatestDialog().isShowing());
        // The count is unchanged, so no order was sent after the refusal.
        assertEquals(before, count("RESERVE", false));
    }


    private static DFragmentMobilePay payByCard() {
        FragmentConcierge concierge = openConcierge();
        DFragmentConciergeCart cart = cartWith(concierge, WATER);
        int seq = smartorder().get("nextSeq").getAsInt(); // read before ordering: the payment may be ready at once
        order(cart);
        // The payment screen opens in the cart's child fragment manager once the order is
        // submitted.
        DFragmentMobilePay pay = waitShown(cart.getChildFragmentManager(), DFragmentMobilePay.class);
        waitUntil("the payment ready at the server", () -> smartorder().get("nextSeq").getAsInt() > seq);
        return pay;
    }

    /** Plays the payment page: it calls the bridge MYAPP.exUrl with its result. */
    private static void pageReports(DFragmentMobilePay pay, String result) throws Exception {
        WebView web = pay.requireView().findViewById(R.id.webView);
        // The shadow returns the object registered on the WebView under the name "MYAPP".
        Object bridge = shadowOf(web).getJavascriptInterface("MYAPP");
        // The bridge's class is not named here, so its public exUrl(String) is found by reflection
        // and invoked directly from the test, in place of the page's own script.
        Method exUrl = bridge.getClass().getMethod("exUrl", String.class);
        exUrl.invoke(bridge, result);
    }
}
