/*
 * One test opens the parking list through the INavigationParking bound in Koin and taps the add
 * card on its first row. It first presses request with nothing typed, expecting the car number
 * prompt as a toast, then fills the three number parts and requests again. The store's parking
 * array, emptied at the start, must then hold one car whose carNumber joins the parts with single
 * spaces, and a DialogAlert must be showing.
 */
package com.torbezo.mars.dowhatuser_parking;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torbezo.al4_languagepack.value.LanguagePack;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhatuser_parking.ui.DFragmentAddParkingCar;
import com.torbezo.mars.dowhatuser_parking.ui.DFragmentParkingList;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert;
import mars.nomad.com.dowhatuser_navigation.INavigationParking;

/** Parking: from the parking list the guest adds a car; the hotel's parking system gets its number. */
public class ParkingJobTest extends AppTestBase {

    @Test
    public void aCarAddedFromTheListIsRegistered() {
        // An empty parking array so the size check sees only this registration.
        store().add("parking", new JsonArray());
        ActivityDoWhatRoot root = openRoot();
        INavigationParking navigation = KoinJavaComponent.get(INavigationParking.class);
        navigation.openDFragmentParkingList(root.getSupportFragmentManager());

        DFragmentParkingList list = waitForFragment(root.getSupportFragmentManager(), DFragmentParkingList.class);
        RecyclerView cars = view(list, R.id.recyclerViewParkingList);
        // At least one row is enough, since only the first row's add card is used.
        waitFor("the parking list", () -> rows(cars) >= 1);
        clickInRow(cars, 0, R.id.cardViewAdd);

        DFragmentAddParkingCar add = waitForFragment(root.getSupportFragmentManager(), DFragmentAddParkingCar.class);
        click(view(add, R.id.cardViewReqeust));
        // The expected text is looked up through LanguagePack with its default, so the check
        // follows whatever language the pack serves.
        assertEquals(LanguagePack.INSTANCE.getText("hanwha_parking_label_01", "차량 번호를 입력하세요"), ShadowToast.getTextOfLatestToast());

        click(view(add, R.id.textViewCheckOld));
        ((EditText) view(add, R.id.editTextInputFirst)).setText("12");
        ((EditText) view(add, R.id.editTextInputSecond)).setText("가");
        ((EditText) view(add, R.id.editTextInputThird)).setText("3456");
        click(view(add, R.id.cardViewReqeust));

        waitFor("the car registered", () -> store().getAsJsonArray("parking").size() == 1);
        // The parts "12", "가" and "3456" reach the store joined as "12 가 3456".
        assertEquals("12 가 3456", store().getAsJsonArray("parking").get(0).getAsJsonObject().get("carNumber").getAsString());
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
