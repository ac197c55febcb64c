/*
 * Walks the manual from home's MANUAL menu cell. The menu dialog hosts the category list; picking
 * the first category shows the items screen, whose room-guide page lists entries, and picking the
 * second entry opens a web-only detail. Each screen lives in the child fragment manager of the one
 * before it, so waitShown is always handed that manager. The test ends on the URL that
 * Robolectric's WebView shadow recorded for the detail page.
 */
package mars.nomad.com.dowhatuser_manual;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualCategory;
import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualItem;
import mars.nomad.com.dowhatuser_manual.fragment.FragmentManualItemSub;

/** The manual screens and the calls of ManualApiModel: home's MANUAL cell, categories, items, the detail. */
public class ManualJobsTest extends AppTestBase {

    @Test
    public void manualCategoriesItemsAndDetail() {
        // The MANUAL cell opens the menu dialog, and the category list appears inside it.
        DFragmentMenu menu = openMenu(openHome(), "MANUAL");
        FragmentManualCategory categories = waitShown(menu.getChildFragmentManager(), FragmentManualCategory.class);
        // The list should show two categories; the first one leads to the items screen.
        clickRow(rows(categories.requireView(), R.id.recyclerViewManualCategory, 2), 0);

        FragmentManualItem items = waitShown(menu.getChildFragmentManager(), FragmentManualItem.class);
        // The items screen shows its room-guide page in its own child fragment manager, not the
        // menu's.
        FragmentManualItemSub roomGuide = waitShown(items.getChildFragmentManager(), FragmentManualItemSub.class);
        clickRow(rows(roomGuide.requireView(), R.id.recyclerViewItem, 2), 1); // TV channels, a link

        DFragmentManualDetailOnlyWeb detail = waitShown(roomGuide.getChildFragmentManager(), DFragmentManualDetailOnlyWeb.class);
        WebView web = detail.requireView().findViewById(R.id.webViewInFrame);
        // the detail from the server holds the link without a scheme; the screen opens it over http
        waitUntil("the detail page", () -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1/tv", shadowOf(web).getLastLoadedUrl());
    }
}
