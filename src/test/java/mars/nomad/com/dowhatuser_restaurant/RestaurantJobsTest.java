/*
 * Drives the restaurant screens from the home screen through the shared ConciergeFlow helpers and
 * reads what each screen shows. A test reaches the restaurant dialog either through the
 * INavigationRestaurant instance Koin returns or through openMenu's RESTAURANT cell. It then waits
 * for each nested fragment in turn before touching its views. openRestaurant is the path both
 * detail tests share: category list, then the category's page of items, then that page's single
 * row, then the detail dialog. Each waitShown searches the child fragment manager of the fragment
 * that opened the next one, so the lookups must follow the nesting order.
 */
package mars.nomad.com.dowhatuser_restaurant;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitPage;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torbezo.dowhatuser_home_root.FragmentHomeUser;
import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;
import mars.nomad.com.dowhatuser_navigation.INavigationRestaurant;
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantCategory;
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantItem;
import mars.nomad.com.dowhatuser_restaurant.fragment.FragmentRestaurantItemSub;

/** The restaurant screens and the calls of RestaurantApiModel. */
public class RestaurantJobsTest extends AppTestBase {


    /** The restaurant dialog the navigation delegate gives opens on the categories from the server. */
    @Test
    public void restaurantDialogOpensOnTheCategories() {
        FragmentHomeUser home = openHome();
        // The dialog is opened through home's openDialogFragmentWithLifeCycle, which is why the
        // next line looks for it in home's child fragment manager rather than the activity's.
        home.openDialogFragmentWithLifeCycle(KoinJavaComponent.<INavigationRestaurant>get(INavigationRestaurant.class).getRestaurantDialogFragment());
        DFragmentRestaurant restaurant = waitShown(home.getChildFragmentManager(), DFragmentRestaurant.class);
        FragmentRestaurantCategory categories = waitShown(restaurant.getChildFragmentManager(), FragmentRestaurantCategory.class);
        // The count 2 matches the two categories that openRestaurant later picks from by index (0
        // and 1).
        rows(categories.requireView(), R.id.recyclerviewRestaurant, 2);
    }

    /** Home's RESTAURANT cell: a category's restaurants, then a restaurant's detail and menus from the server. */
    @Test
    public void restaurantCellCategoryItemsAndDetail() {
        // Category 0 leads to the restaurant whose name and closed day are checked below; its menu
        // list is expected to hold two rows.
        DFragmentRestaurantDetail detail = openRestaurant(0);
        rows(detail.requireView(), R.id.recyclerViewMenu, 2);
        assertEquals("Hanok Table", ((TextView) detail.requireView().findViewById(R.id.textViewRestaurantName)).getText().toString());
        assertEquals("Monday", ((TextView) detail.requireView().findViewById(R.id.textViewResClosedDate)).getText().toString());
    }

    /** The Bar's one restaurant, sent with its coordinates: its detail shows and its info dialog opens on it. */
    @Test
    public void barDetailOpensItsInfo() {
        DFragmentRestaurantDetail detail = openRestaurant(1);
        TextView name = detail.requireView().findViewById(R.id.textViewRestaurantName);
        // Polled with waitUntil rather than asserted once, so a name that is set after the dialog
        // first shows still passes.
        waitUntil("the bar's detail", () -> name.getText().toString().equals("Sky Bar"));
        click(detail.requireView().findViewById(R.id.textViewResInfoMore));
        // The info dialog is opened from the detail, so it is looked up in the detail's child
        // fragment manager.
        DFragmentRestaurantInfo info = waitShown(detail.getChildFragmentManager(), DFragmentRestaurantInfo.class);
        assertEquals("18:00-01:00", ((TextView) info.requireView().findViewById(R.id.textViewResOperationHour)).getText().toString());
    }

    /** Home's RESTAURANT cell, a category (0 Korean, 1 Bar), the category's one restaurant: the detail dialog. */
    public static DFragmentRestaurantDetail openRestaurant(int category) {
        DFragmentMenu menu = openMenu(openHome(), "RESTAURANT");
        FragmentRestaurantCategory categories = waitShown(menu.getChildFragmentManager(), FragmentRestaurantCategory.class);
        // The same index selects the category row here and the item page below, so both lists must
        // keep the categories in the same order.
        clickRow(rows(categories.requireView(), R.id.recyclerviewRestaurant, 2), category);

        // The item list is shown in the menu's child fragment manager, next to the category list
        // rather than inside it.
        FragmentRestaurantItem items = waitShown(menu.getChildFragmentManager(), FragmentRestaurantItem.class);
        FragmentRestaurantItemSub page = waitPage(items, category);
        // Each category's page holds a single restaurant (count 1), so row 0 is the only choice;
        // its detail then shows in that page's child fragment manager.
        clickRow(rows(page.requireView(), R.id.recyclerViewSubList, 1), 0);
        return waitShown(page.getChildFragmentManager(), DFragmentRestaurantDetail.class);
    }
}
