/*
 * Starts ActivityDoWhatRoot under Robolectric with the extras the app's own launch passes, then
 * acts as a guest would: waits for a screen, opens a menu, types a code, clicks rows. Every action
 * goes through click. It moves the main looper's clock 1.1 s on before clicking and idles after,
 * so taps are not dropped as too quick and their results have run. Waits go through
 * AppTestBase.waitUntil. Screens are found by walking fragment managers, and current reads the
 * first child of the navigation host.
 */
package com.torbezo.dowhatuser_home_root;

import static co.kr.miredex.HanhwaResort.AppTestBase.waitUntil;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbezo.dowhatuser_home_root.dialog.DialogPopupEvent;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mars.nomad.com.dowhatuser_checkin.FragmentCheckInRoom;
import mars.nomad.com.dowhatuser_common.db.DoWhatMenu;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;

/** The way the shell opens the concierge, and the steps a guest takes on its screens. */
public final class ConciergeFlow {
    private ConciergeFlow() { }

    /** A valid check-in code: company code "001" then the stay's auth code. */
    public static final String CHECK_IN_CODE = "00100001";

    /** ActivityDoWhatRoot as DowhatHandler.openDowhatApp starts it for company 1 and one reservation. */
    public static ActivityDoWhatRoot openRoot() {
        // Company "1" with the single reservation "R2024001".
        return openRoot("1", "R2024001");
    }

    /** ActivityDoWhatRoot started with the extras DowhatHandler.openDowhatApp gives it. */
    public static ActivityDoWhatRoot openRoot(String companySeq, String... reservations) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDoWhatRoot.class);
        intent.putExtra("rsrvList", reservations);
        // hotelSeq "1" and locCode "1001" are the same for every company; only the company and
        // reservations vary.
        intent.putExtra("openType", 0);
        intent.putExtra("roomNo", "");
        intent.putExtra("companySeq", companySeq);
        intent.putExtra("hotelSeq", "1");
        intent.putExtra("locCode", "1001");
        return launch(intent);
    }

    /** ActivityDoWhatRoot started with the given intent. */
    public static ActivityDoWhatRoot launch(Intent intent) {
        ActivityDoWhatRoot root = Robolectric.buildActivity(ActivityDoWhatRoot.class, intent).setup().get();
        // Idles once so that work posted during setup has run before the caller checks screens.
        idle();
        return root;
    }

    /** Opens the root and waits until the splash has logged in and shows the check-in screen. */
    public static ActivityDoWhatRoot openCheckIn() {
        ActivityDoWhatRoot root = openRoot();
        waitUntil("the check-in screen", () -> current(root) instanceof FragmentCheckInRoom);
        return root;
    }

    /** A company whose check-in screen (FragmentCheckInRoom) checks in with the first reservation code itself. */
    public static final String DIRECT_COMPANY = "2";

    /** Opens the concierge for DIRECT_COMPANY with the stay's auth code as reservation: checked in, the home screen. */
    public static FragmentHomeUser openHome() {
        // The auth code "00001" passed as the reservation is what the company-2 check-in screen
        // uses to check in by itself.
        ActivityDoWhatRoot root = openRoot(DIRECT_COMPANY, "00001");
        waitUntil("the home screen", () -> current(root) instanceof FragmentHomeUser);
        FragmentHomeUser home = (FragmentHomeUser) current(root);
        // the stay's event popup opens once the menus are in: wait for it, so that it opens over no later dialog
        waitUntil("the home's event popup", () -> shown(home.getChildFragmentManager(), DialogPopupEvent.class) != null);
        return home;
    }

    /** Taps the home's menu cell of a tab (MANUAL, TOUR, RESTAURANT, TRAFFIC...): the menu dialog. */
    public static DFragmentMenu openMenu(FragmentHomeUser home, String tab) {
        RecyclerView menus = home.requireView().findViewById(R.id.recyclerViewMenuSet);
        // Waits for the menu adapter to exist and hold cells before reading its list.
        waitUntil("the menu cells", () -> home.getMAdapterMenu() != null && home.getMAdapterMenu().getItemCount() > 0);
        List<DoWhatMenu> cells = home.getMAdapterMenu().getCurrentList();
        int index = -1;
        // Scans every cell and keeps the last one whose tab matches, so with duplicate tabs the
        // last is clicked. With no match, the test fails listing the cells.
        for (int i = 0; i < cells.size(); i++) {
            if (tab.equals(cells.get(i).getTab())) index = i;
        }
        if (index < 0) fail("no " + tab + " menu cell in " + cells);
        clickRow(menus, index);
        // Read with no wait: click has idled the looper, so the dialog must already be shown.
        DFragmentMenu menu = shown(home.getChildFragmentManager(), DFragmentMenu.class);
        if (menu == null) fail("the menu dialog did not open");
        return menu;
    }

    /** Waits for a fragment of a class in a fragment manager. */
    public static <T extends Fragment> T waitShown(FragmentManager manager, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shown(manager, type) != null);
        return shown(manager, type);
    }

    /** Waits for the page at position of the ViewPager2 inside host (tagged "f" + position by its adapter). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T waitPage(Fragment host, int position) {
        waitUntil("page " + position, () -> host.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        // The unchecked cast trusts the caller's T; a wrong type fails only where the result is
        // used.
        return (T) host.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Waits until a list shows count rows. */
    public static RecyclerView rows(View screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        // Waits for exactly count rows, so a list that holds more keeps the wait going until it
        // times out.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Types a code into a check-in screen and presses its button. */
    public static void enterCode(View screen, String code) {
        ((EditText) screen.findViewById(R.id.editTextCheckInCode)).setText(code);
        click(screen.findViewById(R.id.cardViewCheckIn));
    }

    /** The screen the root activity's navigation host shows. */
    public static Fragment current(ActivityDoWhatRoot root) {
        Fragment host = root.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Null while the host is missing or has no screen yet, so waits can poll this before
        // navigation starts.
        if (host == null || host.getChildFragmentManager().getFragments().isEmpty()) return null;
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /** The first fragment of a class shown by a fragment manager, or null. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // Looks only at the manager's own fragments, not their children as Screens.find does.
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** A click as a finger makes it: the app drops clicks within a second of the last one. */
    public static void click(View view) {
        // Moves the main looper 1.1 s on, just past the one second, before the click, then idles
        // so the work the click posts has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        view.performClick();
        idle();
    }

    /** A list's row laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        // Scrolls to the row, then measures and lays out the list at 1080 x 1920 so that a view
        // holder exists for it; a list that was never laid out has no view holders.
        list.scrollToPosition(position);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("row " + position + " is not shown");
        return holder.itemView;
    }

    /** Clicks the row at position, on its clickable view. */
    public static void clickRow(RecyclerView list, int position) {
        View row = row(list, position);
        // The first view with a click listener, searched depth-first through the row; if none has
        // one, the row itself is clicked.
        View target = clickable(row);
        click(target != null ? target : row);
    }

    /** Clicks a view of a list's row. */
    public static void clickInRow(RecyclerView list, int position, int viewId) {
        click(row(list, position).findViewById(viewId));
    }

    private static View clickable(View view) {
        // A view counts only if a listener is set on it, not merely if it is marked clickable.
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = clickable(((ViewGroup) view).getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public static void idle() {
        // Runs only what is already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
