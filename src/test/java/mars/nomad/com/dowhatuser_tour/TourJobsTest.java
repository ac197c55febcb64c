/*
 * Drives the tour screens from the home screen with the shared ConciergeFlow helpers. One test
 * opens the tour dialog from the INavigationTour instance got from Koin and checks its category
 * list. The other goes through the TOUR cell: category row 1, then the item page with the same
 * index, then its only row, then the detail dialog. On the detail it waits for the WebView to load
 * before checking both the title and the loaded URL.
 */
package mars.nomad.com.dowhatuser_tour;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitPage;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import mars.nomad.com.dowhatuser_navigation.INavigationTour;
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourCategory;
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourItem;
import mars.nomad.com.dowhatuser_tour.fragment.FragmentTourItemSub;

/** The tour screens and the calls of TourApiModel. */
public class TourJobsTest extends AppTestBase {


    /** The tour dialog the navigation delegate gives opens on the categories, which come from the server. */
    @Test
    public void tourDialogOpensOnTheCategories() {
        FragmentHomeUser home = openHome();
        // Opened through home's openDialogFragmentWithLifeCycle, so the tour dialog is found in
        // home's child fragment manager on the next line.
        home.openDialogFragmentWithLifeCycle(KoinJavaComponent.<INavigationTour>get(INavigationTour.class).getTourDialogFragment());
        DFragmentTour tour = waitShown(home.getChildFragmentManager(), DFragmentTour.class);
        FragmentTourCategory categories = waitShown(tour.getChildFragmentManager(), FragmentTourCategory.class);
        rows(categories.requireView(), R.id.recyclerViewTourCategory, 2);
    }

    /** Home's TOUR cell: a category's tours, then a tour's detail, fetched again from the server, opening its page. */
    @Test
    public void tourCellCategoryItemsAndDetail() {
        DFragmentMenu menu = openMenu(openHome(), "TOUR");
        FragmentTourCategory categories = waitShown(menu.getChildFragmentManager(), FragmentTourCategory.class);
        clickRow(rows(categories.requireView(), R.id.recyclerViewTourCategory, 2), 1); // Tickets

        FragmentTourItem items = waitShown(menu.getChildFragmentManager(), FragmentTourItem.class);
        // The page index 1 must match the category row clicked above; the two lists are expected
        // to share one order.
        FragmentTourItemSub tickets = waitPage(items, 1);
        // The ticket page has one tour (count 1), so row 0 is the only one to open.
        clickRow(rows(tickets.requireView(), R.id.recyclerViewTourItem, 1), 0);

        // The detail is shown from the item page, so it is looked up in that page's child fragment
        // manager.
        DFragmentTourDetail detail = waitShown(tickets.getChildFragmentManager(), DFragmentTourDetail.class);
        WebView web = detail.requireView().findViewById(R.id.webViewInFrame);
        // getLastLoadedUrl from Robolectric's WebView shadow stays null until something calls
        // loadUrl, so this waits for the page load before the URL is compared exactly.
        waitUntil("the tour page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("Aquarium ticket", ((TextView) detail.requireView().findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("http://127.0.0.1/aquarium", shadowOf(web).getLastLoadedUrl());
    }
}
