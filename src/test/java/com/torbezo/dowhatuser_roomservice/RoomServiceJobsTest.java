/*
 * Robolectric tests that walk room service from the home menu through categories, item pages, item
 * detail dialogs, the cart and the review screens, reading data that smartorder() and
 * StandInServer.start().store() expose. dining() leads to the item list of the single stored
 * category. detail() taps an item and takes the newest DialogRoomServiceDetail from Robolectric's
 * shown dialogs. addToCart() orders from that dialog and waits until the cart count reads the
 * given text. Tests that add categories, items or permissions to the store remove those same
 * JsonElement instances in finally, so the added data lasts only for that test.
 */
package com.torbezo.dowhatuser_roomservice;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitPage;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.latest;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.openHistory;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.smartorder;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceCategory;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceList;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceListItem;
import com.torbezo.dowhatuser_roomservice.p1_detail.DialogRoomServiceDetail;
import com.torbezo.dowhatuser_roomservice.p2_cart.DFragmentRoomServiceCart;
import com.torbezo.dowhatuser_roomservice.p2_cart.adapter.AdapterRoomServiceCart;
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentManageReview;
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentWriteDetailReview;
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentCanReview;
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentMyReview;
import com.torbezo.mars.dowhat2020.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import standin.StandInServer;
import mars.nomad.com.a5_roomservice_core.entity.RoomService;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import mars.nomad.com.dowhatuser_order.p0_history.FragmentOrderHistorySub;

/** Room service menus and reviews; data from the stand-in server. */
public class RoomServiceJobsTest extends AppTestBase {

    /** The home's room service cell, a category, its items: the list of the "Dining" category. */
    private static FragmentRoomServiceListItem dining() {
        // openMenu is given the "ROOMSERVICE" code of the home cell and returns the DFragmentMenu
        // that hosts the category screen.
        DFragmentMenu menu = openMenu(openHome(), "ROOMSERVICE");
        FragmentRoomServiceCategory categories = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceCategory.class);
        // One category row is expected here. The list returned by rows is handed to clickRow,
        // which taps row 0.
        clickRow(rows(categories.requireView(), R.id.recyclerViewCategory, 1), 0);
        FragmentRoomServiceList list = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceList.class);
        // The item page is a child of the list fragment, not of the menu, so it is looked up in
        // the list's child fragment manager.
        FragmentRoomServiceListItem items = waitShown(list.getChildFragmentManager(), FragmentRoomServiceListItem.class);
        // Two item rows are expected: Burger and Salad, in that order, as the tests below use
        // them.
        rows(items.requireView(), R.id.recyclerViewItemList, 2);
        return items;
    }

    /** Taps an item: its detail dialog (the newest one shown; a screen's dialog may show after it). */
    private static DialogRoomServiceDetail detail(FragmentRoomServiceListItem items, int position) {
        // The number of detail dialogs before the tap lets the wait notice a new one even while
        // earlier details are still in the shown list.
        int before = details().size();
        clickInRow(items.requireView().findViewById(R.id.recyclerViewItemList), position, R.id.frameLayoutCard);
        waitUntil("the item's detail", () -> details().size() > before);
        // The last matching dialog is taken as the one this tap opened.
        return details().get(details().size() - 1);
    }

    private static List<DialogRoomServiceDetail> details() {
        List<DialogRoomServiceDetail> found = new ArrayList<>();
        // Only DialogRoomServiceDetail instances are kept, since other dialogs can be in the shown
        // list too.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof DialogRoomServiceDetail) found.add((DialogRoomServiceDetail) shown);
        return found;
    }

    @Test
    public void categoriesItemsAndDetail() {
        DialogRoomServiceDetail burger = detail(dining(), 0);
        assertEquals("Burger", ((TextView) burger.findViewById(R.id.textViewTitle)).getText().toString());
        // The total for one Burger is shown with a thousands separator.
        assertEquals("15,000", ((TextView) burger.findViewById(R.id.textViewTotalPrice)).getText().toString());
    }

    /** Orders an item from its detail: plus pressed times, then order (hidden here: NsDate's hours read closed). */
    private static void addToCart(FragmentRoomServiceListItem items, int position, int times, String cartCount) {
        DialogRoomServiceDetail detail = detail(items, position);
        // Each plus tap adds one unit before ordering. For example, Burger pressed twice makes the
        // cart count "2", and Salad pressed once then makes it "3".
        for (int i = 0; i < times; i++) click(detail.findViewById(R.id.frameLayoutPlus));
        click(detail.findViewById(R.id.cardViewOrder));
        // The order count is on the parent list fragment's view, not on the item page.
        TextView count = items.requireParentFragment().requireView().findViewById(R.id.textViewOrderCnt);
        // The count is compared as text, so cartCount must match the label exactly.
        waitUntil("the cart's count " + cartCount, () -> cartCount.equals(count.getText().toString()));
    }

    /** Burger x2 and Salad x1 in the cart show as its two rows. */
    @Test
    public void cartShowsItsRows() {
        FragmentRoomServiceListItem items = dining();
        addToCart(items, 0, 2, "2");
        addToCart(items, 1, 1, "3");
        // The item page's parent is the list fragment, which holds the cart button and hosts the
        // cart dialog.
        FragmentRoomServiceList list = (FragmentRoomServiceList) items.requireParentFragment();
        click(list.requireView().findViewById(R.id.linearLayoutCart));
        DFragmentRoomServiceCart cart = waitShown(list.getChildFragmentManager(), DFragmentRoomServiceCart.class);
        // Three units in the cart give two rows, one per item.
        rows(cart.requireView(), R.id.recyclerViewOrder, 2);
    }

    /**
     * The order history's review card opens the reviews: a review written for a room service
     * awaiting one reaches the server and shows under my reviews.
     */
    @Test
    public void reviewWrittenShowsInMyReviews() {
        // The history screen opened from the home hosts FragmentOrderHistorySub as a child, and
        // the orders list is inside it.
        FragmentOrderHistorySub orders = waitShown(openHistory(openHome()).getChildFragmentManager(), FragmentOrderHistorySub.class);
        RecyclerView list = orders.requireView().findViewById(R.id.recyclerViewItem);
        // The wait ends once the adapter is set and holds at least one order.
        waitUntil("the orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickInRow(list, 0, R.id.CardViewGoToWriteReview); // the given row keeps this card hidden; its click is wired

        // The review manager is shown in the orders fragment's child fragment manager, and the
        // review tabs are children of the manager.
        DFragmentManageReview manage = waitShown(orders.getChildFragmentManager(), DFragmentManageReview.class);
        FragmentCanReview canReview = waitShown(manage.getChildFragmentManager(), FragmentCanReview.class);
        // One order awaiting a review is expected, and its detail-review card is tapped.
        clickInRow(rows(canReview.requireView(), R.id.recyclerViewList, 1), 0, R.id.cardViewDetailReview);
        DFragmentWriteDetailReview write = waitShown(canReview.getChildFragmentManager(), DFragmentWriteDetailReview.class);
        ((EditText) write.requireView().findViewById(R.id.editTextReviewMessage)).setText("Tasty");
        click(write.requireView().findViewById(R.id.cardViewWriteReview));
        // The array is read once and is the store's own, so its size grows when the server records
        // the review. The store starts with no reviews, which is why the wait expects 1.
        JsonArray reviews = smartorder().getAsJsonArray("reviews");
        waitUntil("the review at the server", () -> reviews.size() == 1);
        assertEquals("Tasty", reviews.get(0).getAsJsonObject().get("message").getAsString());

        // The my-reviews card switches the manager to FragmentMyReview, where the new review must
        // be the single row.
        click(manage.requireView().findViewById(R.id.cardViewMyReview));
        FragmentMyReview mine = waitShown(manage.getChildFragmentManager(), FragmentMyReview.class);
        rows(mine.requireView(), R.id.recyclerViewMyReview, 1);
    }

    /** An item of another category, confirmed in the dialog that says the cart will be emptied: the cart holds only it. */
    @Test
    public void otherCategoryConfirmedEmptiesTheCart() {
        // Drinks is category seq 2 with order_num 2, placed after the stored category. It is kept
        // as an object so finally can remove the same instance.
        JsonObject drinks = JsonParser.parseString("{\"roomservice_category_seq\":2,\"category_name\":\"Drinks\",\"order_num\":2,\"group_seq\":0}").getAsJsonObject();
        // Juice belongs to category 2, Drinks.
        JsonObject juice = JsonParser.parseString("{\"roomservice_seq\":103,\"roomservice_category_seq\":2,\"roomservice_name\":\"Juice\","
                + "\"price\":5000,\"order_num\":1,\"in_charge_department\":3}").getAsJsonObject();
        smartorder().getAsJsonArray("roomserviceCategories").add(drinks);
        smartorder().getAsJsonArray("roomservices").add(juice);
        try {
            DFragmentMenu menu = openMenu(openHome(), "ROOMSERVICE");
            FragmentRoomServiceCategory categories = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceCategory.class);
            // Two category rows are expected now, and row 0 opens the list at the first category.
            clickRow(rows(categories.requireView(), R.id.recyclerViewCategory, 2), 0);
            FragmentRoomServiceList list = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceList.class);
            // Page 0 of the list's ViewPager2 is the Dining page, with its two items.
            FragmentRoomServiceListItem dining = waitPage(list, 0);
            rows(dining.requireView(), R.id.recyclerViewItemList, 2);
            addToCart(dining, 0, 1, "1");

            ((ViewPager2) list.requireView().findViewById(R.id.viewPagerRoomService)).setCurrentItem(1, false);
            FragmentRoomServiceListItem drinksPage = waitPage(list, 1);
            rows(drinksPage.requireView(), R.id.recyclerViewItemList, 1);
            DialogRoomServiceDetail detail = detail(drinksPage, 0);
            click(detail.findViewById(R.id.frameLayoutPlus));
            click(detail.findViewById(R.id.cardViewOrder));
            // Ordering an item of another category while the cart holds Burger brings up a
            // question, and latest looks up the newest view with the confirm id.
            waitUntil("the question to empty the cart", () -> latest(R.id.textViewConfirm) != null);
            click(latest(R.id.textViewConfirm));

            click(list.requireView().findViewById(R.id.linearLayoutCart));
            DFragmentRoomServiceCart cart = waitShown(list.getChildFragmentManager(), DFragmentRoomServiceCart.class);
            RecyclerView order = cart.requireView().findViewById(R.id.recyclerViewOrder);
            List<String> names = new ArrayList<>();
            waitUntil("Juice in the cart", () -> {
                // The names are cleared on every poll, so they reflect only the current cart list.
                names.clear();
                if (order.getAdapter() != null) {
                    for (RoomService item : ((AdapterRoomServiceCart) order.getAdapter()).getCurrentList()) names.add(item.getRoomservice_name());
                }
                return names.contains("Juice");
            });
            // Exactly one name shows that confirming emptied Burger out before Juice was added.
            assertEquals(List.of("Juice"), names);
        } finally {
            // The same instances added above are removed. JsonArray.remove matches by equals, so
            // the other entries stay.
            smartorder().getAsJsonArray("roomserviceCategories").remove(drinks);
            smartorder().getAsJsonArray("roomservices").remove(juice);
        }
    }

    /** With Dining and Snacks the only permitted categories, the second page is Snacks: its item's detail names it. */
    @Test
    public void permittedCategoriesPageKeepsItsCategory() {
        JsonArray categories = smartorder().getAsJsonArray("roomserviceCategories");
        JsonArray services = smartorder().getAsJsonArray("roomservices");
        // The permission items for the concierge's permission group are kept in this array in the
        // store.
        JsonArray permissions = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permissionGroup").getAsJsonArray("permissionCodeItemList");
        // Drinks (seq 2) and Snacks (seq 3) join the stored category. Chips belongs to Snacks.
        JsonArray added = JsonParser.parseString("[{\"roomservice_category_seq\":2,\"category_name\":\"Drinks\",\"order_num\":2,\"group_seq\":0},"
                + "{\"roomservice_category_seq\":3,\"category_name\":\"Snacks\",\"order_num\":3,\"group_seq\":0}]").getAsJsonArray();
        JsonObject chips = JsonParser.parseString("{\"roomservice_seq\":104,\"roomservice_category_seq\":3,\"roomservice_name\":\"Chips\","
                + "\"price\":3000,\"order_num\":1,\"in_charge_department\":3}").getAsJsonObject();
        JsonArray allowed = new JsonArray();
        // Permissions are added for category seqs 1 and 3 only, so Drinks has no permission entry.
        for (int seq : new int[] {1, 3}) allowed.add(JsonParser.parseString("{\"item_type\":\"ROOMSERVICE\",\"target_type\":\"CATEGORY\",\"target_seq\":" + seq + ",\"is_permission\":1}"));
        categories.addAll(added);
        services.add(chips);
        permissions.addAll(allowed);
        try {
            DFragmentMenu menu = openMenu(openHome(), "ROOMSERVICE");
            FragmentRoomServiceCategory categoryList = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceCategory.class);
            // Three categories are stored but only two rows are expected, the permitted Dining and
            // Snacks.
            clickRow(rows(categoryList.requireView(), R.id.recyclerViewCategory, 2), 0);
            FragmentRoomServiceList list = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceList.class);
            // The wait for page 0 makes sure the pager is populated before it is moved.
            waitPage(list, 0);
            ((ViewPager2) list.requireView().findViewById(R.id.viewPagerRoomService)).setCurrentItem(1, false);
            // With Drinks left out, page 1 is Snacks. If Drinks were kept, its order_num 2 would
            // put it on that page instead.
            FragmentRoomServiceListItem snacks = waitPage(list, 1);
            rows(snacks.requireView(), R.id.recyclerViewItemList, 1);
            // The detail's category title must name Snacks, which proves the page kept its own
            // category.
            assertEquals("Snacks", ((TextView) detail(snacks, 0).findViewById(R.id.textViewCategoryTitle)).getText().toString());
        } finally {
            // Each added element is removed one at a time, since JsonArray has no remove-all.
            for (JsonElement e : added) categories.remove(e);
            services.remove(chips);
            for (JsonElement e : allowed) permissions.remove(e);
        }
    }
}
