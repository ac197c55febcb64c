package com.torbezo.dowhatuser_roomservice;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitUntil;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.clickInRow;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.latest;
import static com.torbezo.mars.dowhatuser_concierge.ConciergeSteps.smartorder;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceCategory;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceList;
import com.torbezo.dowhatuser_roomservice.p0_main.FragmentRoomServiceListItem;
import com.torbezo.dowhatuser_roomservice.p1_detail.DialogRoomServiceDetail;
import com.torbezo.dowhatuser_roomservice.p2_cart.DFragmentRoomServiceCart;
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentManageReview;
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentReviewList;
import com.torbezo.dowhatuser_roomservice.p3_review.DFragmentWriteDetailReview;
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentCanReview;
import com.torbezo.dowhatuser_roomservice.p3_review.fragment.FragmentMyReview;
import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import mars.nomad.com.dowhatuser_order.p0_history.DFragmentOrderHistory;
import mars.nomad.com.dowhatuser_order.p0_history.FragmentOrderHistorySub;

/** Issue 7, jobs 3 to 5: room service menus, cart and order, reviews; data from the stand-in server. */
public class RoomServiceJobsTest extends AppTestBase {

    /** The home's room service cell, a category, its items: the list of the "Dining" category. */
    private static FragmentRoomServiceListItem dining() {
        DFragmentMenu menu = openMenu(openHome(), "ROOMSERVICE");
        FragmentRoomServiceCategory categories = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceCategory.class);
        clickRow(rows(categories.requireView(), R.id.recyclerViewCategory, 1), 0);
        FragmentRoomServiceList list = waitShown(menu.getChildFragmentManager(), FragmentRoomServiceList.class);
        FragmentRoomServiceListItem items = waitShown(list.getChildFragmentManager(), FragmentRoomServiceListItem.class);
        rows(items.requireView(), R.id.recyclerViewItemList, 2);
        return items;
    }

    /** Taps an item: its detail dialog. */
    private static DialogRoomServiceDetail detail(FragmentRoomServiceListItem items, int position) {
        clickInRow(items.requireView().findViewById(R.id.recyclerViewItemList), position, R.id.frameLayoutCard);
        return (DialogRoomServiceDetail) ShadowDialog.getLatestDialog();
    }

    @Test
    public void categoriesItemsAndDetail() {
        DialogRoomServiceDetail burger = detail(dining(), 0);
        assertEquals("Burger", ((TextView) burger.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("15,000", ((TextView) burger.findViewById(R.id.textViewTotalPrice)).getText().toString());
    }


}
