package mars.nomad.com.dowhatuser_checkin;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.CHECK_IN_CODE;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.current;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.enterCode;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.shown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.torbezo.al4_languagepack.value.LanguagePack;
import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.db.DbLogCheckIn;
import mars.nomad.com.dowhatuser_common.dialog.DialogUserOneButtonWithDesc;
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo;
import mars.nomad.com.dowhatuser_navigation.INavigationCheckInApply;

/** The check-in dialog and room screens, and the check-in calls. */
public class CheckInJobsTest extends AppTestBase {

    /**
     * Reads the code at call time, so each assertion sees the value after the flow has run.
     */
    private static String authCode() {
        return KoinJavaComponent.<CachedUserInfo>get(CachedUserInfo.class).getAuthCode();
    }



    /** The home's check-in dialog: a wrong code is refused, the right one opens home again. */
    @Test
    public void checkInDialogRefusesAWrongCodeThenChecksIn() {
        FragmentHomeUser home = openHome();
        // The dialog is opened the way the home opens it, so it lands in home's child fragment
        // manager, which is where waitShown looks.
        KoinJavaComponent.<INavigationCheckInApply>get(INavigationCheckInApply.class).openReservationCheckIn(home);
        DFragmentCheckIn dialog = waitShown(home.getChildFragmentManager(), DFragmentCheckIn.class);

        enterCode(dialog.requireView(), "00199999");
        // A refused code answers with this one-button dialog. The dialog must be dismissed before
        // the next code is entered into the same dialog fragment.
        waitUntil("the invalid code message", () -> ShadowDialog.getLatestDialog() instanceof DialogUserOneButtonWithDesc);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(1, DbLogCheckIn.Companion.justGet().getTime()); // one failure toward the check-in lock

        // The same dialog fragment takes the second code. Its removal from the fragment manager is
        // the sign that check-in succeeded.
        enterCode(dialog.requireView(), CHECK_IN_CODE);
        waitUntil("the dialog to close", () -> !dialog.isAdded());
        assertEquals("00001", authCode());
    }

    /** The check-in graph's screen for a company that checks in directly: the first reservation code is the auth code. */
    @Test
    public void checkInRoomChecksInWithTheFirstReservationCode() {
        // Nothing is typed in this flow. The second argument is the reservation code that the
        // assertion below expects back as the auth code once home is shown.
        ActivityDoWhatRoot root = openRoot("80", "00001", "R2");
        waitUntil("the home screen", () -> current(root) instanceof FragmentHomeUser);
        assertEquals("00001", authCode());
    }

    /** Back on the check-in room screen closes the concierge. */
    @Test
    public void backOnTheCheckInRoomScreenClosesTheConcierge() {
        // With no arguments, the root activity stops on the check-in room screen instead of going
        // on to home.
        ActivityDoWhatRoot root = openRoot();
        waitUntil("the check-in room screen", () -> current(root) instanceof FragmentCheckInRoom);
        root.onBackPressed();
        // isFinishing shows that back finished the activity rather than popping to an earlier
        // screen.
        assertTrue(root.isFinishing());
    }

}
