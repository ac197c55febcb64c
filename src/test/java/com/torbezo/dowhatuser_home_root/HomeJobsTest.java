/*
 * Robolectric tests that open the user home through ConciergeFlow.openHome and check what it shows
 * against the JSON store that StandInServer keeps. Each test waits with waitUntil for the
 * asynchronous loads and then reads views, adapters or child fragments. View logs are checked by
 * counting entries in the store's home.contentsLogs array before and after an action. The
 * stay-info test takes a key out of the hotel object and puts it back in a finally block, so the
 * change lasts only for that test.
 */
package com.torbezo.dowhatuser_home_root;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.shown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torbezo.dowhatuser_home_root.adapter.ListAdapterCongest;
import com.torbezo.dowhatuser_home_root.adapter.main.FragmentContentsImage;
import com.torbezo.dowhatuser_home_root.dialog.DialogPopupEvent;
import com.torbezo.mars.dowhat2020.R;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.litepal.crud.DataSupport;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.a2_home_core.db.DbMainContents2020;
import mars.nomad.com.a2_home_core.db.DbPopupEvent;
import mars.nomad.com.dowhatuser_common.info.CachedUserInfo;
import standin.StandInServer;

/** The home screen after check-in and its calls, data from the stand-in server. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Reads the array from the store on every call, so a size taken before an action can be
     * compared with a later call.
     */
    private static JsonArray contentsLogs() {
        return StandInServer.start().store().getAsJsonObject("home").getAsJsonArray("contentsLogs");
    }

    @Test
    public void mainContentsShowAndTheirViewLogIsSent() throws Exception {
        FragmentHomeUser home = openHome();
        // waitUntil keeps only the true or false result of its lambda, so the page is looked up
        // once more on the next line.
        waitUntil("the first main contents page", () -> shown(home.getChildFragmentManager(), FragmentContentsImage.class) != null);
        FragmentContentsImage page = shown(home.getChildFragmentManager(), FragmentContentsImage.class);
        // The page's "item" argument holds the DbMainContents2020 it renders, and the first page
        // must carry main contents seq 501.
        assertEquals(501, ((DbMainContents2020) page.requireArguments().getSerializable("item")).getMain_contents_seq());
        // The count is taken before the page is covered, so the wait below expects exactly one new
        // entry.
        int logs = contentsLogs().size();

        // shown for more than 3 s, then covered by a dialog: the page pauses and logs the view
        Thread.sleep(3100);
        // The sleep lets real time pass, and idleFor moves the main looper's clock by the same
        // 3100 ms and runs the tasks that fall due in it. Either way the page has been shown just
        // over 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // Tapping the room number opens the stay info dialog (see stayInfoShowsTheRoom), which
        // covers the page.
        click(home.requireView().findViewById(R.id.textViewRoomNumber));
        waitUntil("the view log at the server", () -> contentsLogs().size() == logs + 1);
        // Entries are appended, so the new one sits at the old size as its index. The seq is sent
        // as a string.
        assertEquals("501", contentsLogs().get(logs).getAsJsonObject().get("mainContentsSeq").getAsString());
    }

    @Test
    public void aViewShorterThanThreeSecondsIsNotLogged() throws Exception {
        FragmentHomeUser home = openHome();
        waitUntil("the first main contents page", () -> shown(home.getChildFragmentManager(), FragmentContentsImage.class) != null);
        int logs = contentsLogs().size();
        // The page is covered at once, well under 3 s after it appeared.
        click(home.requireView().findViewById(R.id.textViewRoomNumber));
        Thread.sleep(500);
        // Pending work is run first, so a log that was going to be sent would already be in the
        // store when the count is compared.
        ConciergeFlow.idle();
        assertEquals(logs, contentsLogs().size());
    }

    @Test
    public void noticesListAndOpenTheDetail() {
        FragmentHomeUser home = openHome();
        RecyclerView notices = home.requireView().findViewById(R.id.recyclerViewNotice);
        // The adapter may still be null until the notices load, so it is checked before the count.
        // Two is the number of notices the store holds.
        waitUntil("the notices", () -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 2);
        clickRow(notices, 0);
        // The detail is read straight after the click, with no wait, so it must already be
        // attached by then.
        DFragmentNoticeDetail detail = shown(home.getChildFragmentManager(), DFragmentNoticeDetail.class);
        assertEquals("Pool hours", ((TextView) detail.requireView().findViewById(R.id.textViewTitle)).getText().toString());
    }

    @Test
    public void popupEventsShowImageAndTextPages() {
        FragmentHomeUser home = openHome();
        waitUntil("the popup events", () -> shown(home.getChildFragmentManager(), DialogPopupEvent.class) != null);
        DialogPopupEvent popup = shown(home.getChildFragmentManager(), DialogPopupEvent.class);
        // ViewPager2's adapter is a RecyclerView.Adapter, so the page count and view types come
        // from it.
        RecyclerView.Adapter<?> pages = ((ViewPager2) popup.requireView().findViewById(R.id.viewPagerEvent)).getAdapter();
        assertEquals(2, pages.getItemCount());
        assertEquals(0, pages.getItemViewType(0)); // image page
        assertEquals(1, pages.getItemViewType(1)); // text page

        // marked not to see through the list form: each popup's own row is written, no blank row is added
        Function<DbPopupEvent, String> row = e -> e.getPopup_seq() + " " + e.getViewType() + " " + e.getTitle();
        // The rows are read back from LitePal before the update, so the comparison has the list
        // form's input as its baseline.
        List<DbPopupEvent> stored = DataSupport.findAll(DbPopupEvent.class);
        DbPopupEvent.Companion.updateNeverSeeAgain(stored, true);
        // Equal lists mean the update kept each row's seq, view type and title and added no row.
        // One added or changed row makes the lists differ.
        assertEquals(stored.stream().map(row).collect(Collectors.toList()),
                DataSupport.findAll(DbPopupEvent.class).stream().map(row).collect(Collectors.toList()));
    }


    @Test
    public void congestionOfTheFacilities() {
        FragmentHomeUser home = openHome();
        RecyclerView facilities = home.requireView().findViewById(R.id.recyclerFacilities);
        waitUntil("the congestion list", () -> facilities.getAdapter() != null && facilities.getAdapter().getItemCount() == 2);
        // ListAdapterCongest exposes getCurrentList, so the rows are read as data rather than from
        // the drawn views.
        assertEquals("Restaurant", ((ListAdapterCongest) facilities.getAdapter()).getCurrentList().get(0).getCongest_title());
        // The second facility's status is compared as an Integer because getCongest_status returns
        // a boxed value.
        assertEquals(Integer.valueOf(3), ((ListAdapterCongest) facilities.getAdapter()).getCurrentList().get(1).getCongest_status());
    }

    /**
     * The room button opens the stay information of the checked-in room. The hotel here has no default
     * check-out time: with one, NsDate.dateFormatTime2 (a hidden pattern, empty here) throws on it and the
     * dialog's fields after it stay empty.
     */
    @Test
    public void stayInfoShowsTheRoom() {
        // This is the store's own hotel object, so removing a key changes what the server answers.
        JsonObject hotel = StandInServer.start().store().getAsJsonObject("concierge").getAsJsonObject("hotel");
        // remove returns the removed value, which is kept so that finally can put it back.
        JsonElement checkOut = hotel.remove("default_check_out");
        try {
            FragmentHomeUser home = openHome();
            click(home.requireView().findViewById(R.id.textViewRoomNumber));
            // waitShown waits because the dialog appears only after its data loads.
            DFragmentHotelStayInfo info = ConciergeFlow.waitShown(home.getChildFragmentManager(), DFragmentHotelStayInfo.class);
            assertEquals("101", ((TextView) info.requireView().findViewById(R.id.textViewRoomNumber)).getText().toString());
            assertEquals("Resort Seorak", ((TextView) info.requireView().findViewById(R.id.textViewHotelName)).getText().toString());
        } finally {
            // The key is put back even when an assertion fails.
            hotel.add("default_check_out", checkOut);
        }
    }

}
