package com.torbezo.dowhatuser_checkout;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickInRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.row;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torbezo.al4_languagepack.value.LanguagePack;
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutInfo;
import com.torbezo.dowhatuser_checkout.dialog.DialogCheckoutPayAsk;
import com.torbezo.dowhatuser_checkout.dialog.DialogcheckoutComplete;
import com.torbezo.dowhatuser_checkout.fragment.DFragmentCheckout;
import com.torbezo.dowhatuser_checkout.fragment.DFragmentCheckoutPay;
import com.torbezo.dowhatuser_checkout.fragment.DFragmentNewCheckout;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.kr.miredex.HanhwaResort.AppTestBase;
import co.kr.miredex.HanhwaResort.activity.WebViewActivity;
import mars.nomad.com.dowhatuser_common.CommonJobsTest;
import mars.nomad.com.dowhatuser_common.dialog.DialogAlert;
import mars.nomad.com.dowhatuser_navigation.INavigationCheckout;
import mars.nomad.com.dowhatuser_order.p2_payment.DFragmentMobilePay;
import mars.nomad.com.l3_imageloader_m.DFragmentCommonGallery;
import mars.nomad.com.l4_dialog.generic.CommonGenericBottomSheet;
import standin.StandInServer;

/** Check-out: from the shell's page, in the concierge's check-out dialog, and by the hotel's push. */
public class CheckoutJobsTest extends AppTestBase {

    /**
     * Runs before every test so that a balance, a paid flag, recorded check-outs or an OWS hotel
     * number left by an earlier test does not carry over.
     */
    @Before
    public void freshStay() {
        // An amount of 0 with paid false is a stay with nothing owed.
        store().addProperty("totalAmt", 0);
        store().addProperty("paid", false);
        // The server adds an entry here for each check-out it accepts, so the tests count its size
        // to tell whether a check-out was sent.
        store().add("checkedOut", new JsonArray());
        // openOwsCheckout overwrites this with 1014, so it is reset to 1 for the next test.
        hotel().addProperty("hotel_seq", 1);
    }

    private static JsonObject hotel() {
        return StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("hotel");
    }

    /** At an OWS hotel (1014), the home's check-out button opens the OWS check-out dialog; it loads the conditions. */
    private static DFragmentCheckout openOwsCheckout() {
        // Written before openHome, so the home that opens belongs to this hotel.
        hotel().addProperty("hotel_seq", 1014);
        FragmentHomeUser home = openHome();
        click(view(home, R.id.linearLayoutCheckout));
        DFragmentCheckout checkout = waitForFragment(home.getChildFragmentManager(), DFragmentCheckout.class);
        // The OWS tests expect exactly two condition rows before they go on; if the store's
        // conditions change, this wait times out.
        waitFor("the conditions", () -> rows(view(checkout, R.id.recyclerViewList)) == 2);
        return checkout;
    }

    /** The check-out dialog as the home's balance check opens it (CheckValanceCollector) for a balance of 0. */
    private static DFragmentNewCheckout openCheckout() {
        ActivityDoWhatRoot root = openRoot();
        INavigationCheckout navigation = KoinJavaComponent.get(INavigationCheckout.class);
        // The navigation interface builds the dialog with a balance of 0 and an identity callback,
        // and shows it on the root's support fragment manager, which is where waitForFragment then
        // looks.
        navigation.getDFragmentNewCheckout(0, unit -> unit).show(root.getSupportFragmentManager(), null);
        return waitForFragment(root.getSupportFragmentManager(), DFragmentNewCheckout.class);
    }

    /**
     * Ticks the clean, key and term agreements and then presses check-out.
     */
    private static void agreeAndCheckOut(DFragmentNewCheckout checkout) {
        click(view(checkout, R.id.textViewClean));
        click(view(checkout, R.id.textViewKey));
        click(view(checkout, R.id.textViewTerm));
        // Recycle is clicked only when it is not already selected, so it ends up selected whatever
        // state it started in.
        if (!view(checkout, R.id.textViewRecycle).isSelected()) click(view(checkout, R.id.linearLayoutRecycle));
        click(view(checkout, R.id.cardViewCheckout));
    }

    /** The page's dowhatCheckout opens the concierge in check-out mode for the hotel the location code names. */
    @Test
    public void shellCheckOutOpensTheConciergeInCheckOutMode() {
        WebViewActivity page = shellPage();
        // Given the reservation R1001 and the location code SEORAK, the page's bridge should start
        // the concierge with the callback name onCheckout.
        bridge(page).dowhatCheckout("C0001", "R1001", "SEORAK", "onCheckout");

        Intent started = nextStarted(page);
        assertEquals(ActivityDoWhatRoot.class.getName(), started.getComponent().getClassName());
        // The default of 0 makes the assertion fail when the extra is missing.
        assertEquals(1, started.getIntExtra("isExpressCheckOut", 0));
        assertEquals("1", started.getStringExtra("companySeq"));
        assertEquals("1", started.getStringExtra("hotelSeq"));
        assertArrayEquals(new String[] {"R1001"}, started.getStringArrayExtra("rsrvList"));
    }

    /** The check-out dialog shows the hotel's conditions, takes the agreements and checks the stay out. */
    @Test
    public void checkOutWithTheAgreementsCompletes() {
        DFragmentNewCheckout checkout = openCheckout();
        // Waits for the header text so the agreements are only clicked after the conditions have
        // loaded.
        waitFor("the conditions' header", () -> "Please check the room before check-out."
                .equals(((TextView) view(checkout, R.id.textViewContents)).getText().toString()));

        agreeAndCheckOut(checkout);

        // Success needs both the completion popup and exactly one recorded check-out.
        waitFor("the completion popup", () -> ShadowDialog.getLatestDialog() instanceof DialogcheckoutComplete);
        assertEquals(1, store().getAsJsonArray("checkedOut").size());
    }

    /** Without every agreement the stay is not sent for check-out. */
    @Test
    public void checkOutWaitsForEveryAgreement() {
        DFragmentNewCheckout checkout = openCheckout();
        // Only the clean agreement is ticked before check-out is pressed.
        click(view(checkout, R.id.textViewClean));
        click(view(checkout, R.id.cardViewCheckout));

        // Checked right after the click, without waiting: the toast asks for the room-key
        // agreement, the next one not yet given.
        assertEquals("객실키 반납에 동의해주세요.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store().getAsJsonArray("checkedOut").size());
    }

    /** A stay with a balance is refused until it is paid; once paid, the same check-out goes through. */
    @Test
    public void aStayWithABalanceIsRefusedUntilPaid() {
        // A balance of 30000, while paid is still false from freshStay.
        store().addProperty("totalAmt", 30000);
        DFragmentNewCheckout checkout = openCheckout();
        agreeAndCheckOut(checkout);

        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof DialogAlert);
        assertEquals(0, store().getAsJsonArray("checkedOut").size());

        // The alert is closed first; the agreements are still ticked from agreeAndCheckOut, so
        // only the check-out button is pressed again.
        ShadowDialog.getLatestDialog().dismiss();
        // Once the store marks the stay as paid, the server accepts the same check-out.
        store().addProperty("paid", true);
        click(view(checkout, R.id.cardViewCheckout));
        waitFor("the completion popup", () -> ShadowDialog.getLatestDialog() instanceof DialogcheckoutComplete);
        assertEquals(1, store().getAsJsonArray("checkedOut").size());
    }

    /** The OWS check-out dialog shows the hotel's conditions. */
    @Test
    public void owsCheckOutShowsTheConditions() {
        // openOwsCheckout has already waited for the two condition rows; this checks that their
        // container is visible.
        assertEquals(View.VISIBLE, view(openOwsCheckout(), R.id.linearLayoutCheckList).getVisibility());
    }

    /** An OWS check-out agreed, confirmed and saved with points reaches the server once. */
    @Test
    public void owsCheckOutIsSentOnce() {
        DFragmentCheckout checkout = openOwsCheckout();
        click(view(checkout, R.id.linearLayoutAgreeTerm));
        click(view(checkout, R.id.textViewRegister));
        waitFor("the check-out notice", () -> ShadowDialog.getLatestDialog() instanceof DialogCheckoutInfo);
        // Confirms the check-out notice, which leads to the "check out?" question.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cardViewConfirm));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewConfirm)); // "check out?": yes
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk)); // the points dialog
        waitFor("the completion popup", () -> ShadowDialog.getLatestDialog() instanceof DialogcheckoutComplete);
        // Exactly one entry, even though several dialogs were confirmed on the way.
        assertEquals(1, store().getAsJsonArray("checkedOut").size());
    }

    /** The hotel's check-out push tells the guest in the open concierge that the stay is checked out. */
    @Test
    public void checkOutPushTellsTheGuest() {
        openRoot();
        // The push is handled while the root is open, so the guest is told in the concierge.
        DowhatHandler.INSTANCE.processPush(Map.of("source", "DOWHAT", "type", "CHECK",
                "position", "CHECK_OUT_USER", "message", "checked out"));

        // The expected text comes from the language pack with the same default, so the test holds
        // whether or not the pack has this key.
        String told = LanguagePack.INSTANCE.getText("myhotel_11_floating_03_selfcheckout_08", "체크아웃 되었습니다.");
        waitFor("the check-out toast", () -> told.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The OWS check-out, terms agreed, registered and its notice confirmed, up to the question to pay the balance. */
    private static DFragmentCheckout askToPay() {
        // Follows the same steps as owsCheckOutIsSentOnce up to the notice; with a balance and the
        // payment permission, the pay question appears in place of the "check out?" question.
        DFragmentCheckout checkout = openOwsCheckout();
        click(view(checkout, R.id.linearLayoutAgreeTerm));
        click(view(checkout, R.id.textViewRegister));
        waitFor("the check-out notice", () -> ShadowDialog.getLatestDialog() instanceof DialogCheckoutInfo);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cardViewConfirm));
        waitFor("the question to pay", () -> ShadowDialog.getLatestDialog() instanceof DialogCheckoutPayAsk);
        return checkout;
    }

    /** An OWS balance with a fractional part ("12.50") is still owed: check-out asks to pay it. */
    @Test
    public void aFractionalOwsBalanceIsAskedToBePaid() {
        JsonObject permission = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permission");
        // Enables check-out payment on the server; the finally block removes it even if a wait
        // fails, so other tests see the default.
        permission.addProperty("use_checkout_payment", 1);
        // Following OwsBalanceResponse's rule, 12.50 is rounded away from zero to 13 rather than
        // read as 0, so a balance is still owed.
        store().addProperty("totalAmt", new BigDecimal("12.50"));
        try {
            // askToPay waits for the pay question itself, so reaching this line is the test's
            // check.
            DFragmentCheckout checkout = askToPay();
        } finally {
            permission.remove("use_checkout_payment");
        }
    }

    /** A negative number of points typed on the check-out payment is refused: no payment opens. */
    @Test
    public void negativePointsDoNotGoToPayment() {
        JsonObject permission = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("permission");
        permission.addProperty("use_checkout_payment", 1);
        store().addProperty("totalAmt", 30000);
        try {
            DFragmentCheckout checkout = askToPay();
            // Confirming the pay question opens the payment fragment as a child of the check-out.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.cardViewConfirm));
            DFragmentCheckoutPay pay = waitForFragment(checkout.getChildFragmentManager(), DFragmentCheckoutPay.class);

            ((EditText) view(pay, R.id.editTextUsePoint)).setText("-5000");
            // Pay is pressed with -5000 points typed in.
            click(view(pay, R.id.textViewOnPay));
            // No mobile payment opens, and the latest dialog must be exactly a DialogAlert.
            assertNull(find(pay.getChildFragmentManager(), DFragmentMobilePay.class));
            assertEquals(DialogAlert.class, ShadowDialog.getLatestDialog().getClass());
        } finally {
            permission.remove("use_checkout_payment");
        }
    }

    /** A photo chosen from the album for a not-OK condition stays in its row after OK and then not-OK are tapped. */
    @Test
    public void aConditionsPhotoStaysAfterTheTogglesAreTapped() {
        // Registers a media provider so that the gallery has albums and pictures to list.
        Robolectric.setupContentProvider(CommonJobsTest.Pictures.class, "media");
        DFragmentCheckout checkout = openOwsCheckout();
        RecyclerView conditions = view(checkout, R.id.recyclerViewList);
        // Marks the first condition as not OK; then the first cell of that row's picture list is
        // tapped to add a photo.
        clickInRow(conditions, 0, R.id.imageViewConditionNotOk);
        clickInRow(row(conditions, 0).findViewById(R.id.recyclerViewPicture), 0, R.id.imageViewImage);
        // The bottom sheet and the gallery are hosted by the check-out's parent, not by the
        // check-out itself.
        FragmentManager host = checkout.requireParentFragment().getChildFragmentManager();
        clickRow(view(waitForFragment(host, CommonGenericBottomSheet.class), R.id.recyclerViewList), 0); // the album
        DFragmentCommonGallery gallery = waitForFragment(host, DFragmentCommonGallery.class);
        // The albums come from the provider registered above.
        waitFor("the albums", () -> rows(view(gallery, R.id.recyclerViewAlbum)) > 0);
        clickRow(view(gallery, R.id.recyclerViewAlbum), 0);
        // The first album holds two pictures; one of them is chosen and sent.
        waitFor("the album's pictures", () -> rows(view(gallery, R.id.recyclerViewPictures)) == 2);
        clickRow(view(gallery, R.id.recyclerViewPictures), 0);
        click(view(gallery, R.id.linearLayoutSend));
        // After the photo is sent, the row's picture list has two cells.
        waitFor("the photo in the row", () -> rows(row(conditions, 0).findViewById(R.id.recyclerViewPicture)) == 2);

        // Tapping OK and then not OK again must leave the picture list at two cells, with the
        // chosen photo still there.
        clickInRow(conditions, 0, R.id.imageViewConditionOk);
        clickInRow(conditions, 0, R.id.imageViewConditionNotOk);
        assertEquals(2, rows(row(conditions, 0).findViewById(R.id.recyclerViewPicture)));
    }
}
