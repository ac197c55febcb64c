/*
 * Opens the TRAFFIC cell from the home screen, waits for the vehicle list with two rows and taps
 * the first. No dialer runs under Robolectric, so the test reads the intent that the tap started
 * from the application's shadow. It checks that the intent is a dial action with the vehicle's
 * number as its data.
 */
package mars.nomad.com.dowhatuser_vehicle;

import static com.torbezo.dowhatuser_home_root.ConciergeFlow.clickRow;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openHome;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openMenu;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.rows;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.waitShown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torbezo.mars.dowhat2020.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import co.kr.miredex.HanhwaResort.AppTestBase;
import mars.nomad.com.dowhatuser_common.dialog.DFragmentMenu;

/** The vehicle screen and the call of VehicleApiModel: home's TRAFFIC cell lists the hotel's vehicles; a tap dials one. */
public class VehicleJobsTest extends AppTestBase {

    @Test
    public void trafficCellListsVehiclesAndDialsOne() {
        DFragmentMenu menu = openMenu(openHome(), "TRAFFIC");
        FragmentVehicle vehicles = waitShown(menu.getChildFragmentManager(), FragmentVehicle.class);
        clickRow(rows(vehicles.requireView(), R.id.recyclerviewVehicle, 2), 0);

        // Robolectric records started activities instead of launching them; getNextStartedActivity
        // takes the oldest recorded intent off that queue.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:033-000-1041", dial.getDataString());
    }
}
