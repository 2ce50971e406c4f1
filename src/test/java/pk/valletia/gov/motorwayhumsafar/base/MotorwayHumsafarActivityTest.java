/*
 * Checks location handling in the shared base of the app's screens, using LoginActivity as a
 * concrete host. A simulated GPS fix must reach a listener registered through setLocationListener
 * and also become the current LatLng. Results for request code 5 must raise a toast that differs
 * between cancel and OK.
 */
package pk.valletia.gov.motorwayhumsafar.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;

public class MotorwayHumsafarActivityTest extends AppTestCase {

    @Test
    public void locationFixReachesTheRegisteredListener() {
        LocationManager manager = app.getSystemService(LocationManager.class);
        // GPS is enabled before the screen is built, so the screen starts with the provider
        // available.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<Location> received = new ArrayList<>();
        screen.setLocationListener(received::add);
        // No fix has arrived yet, so the current position starts as null.
        assertNull(screen.getCurrentLatLng());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(33.6);
        fix.setLongitude(73.0);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        // A single delivery shows the listener ran once for the one fix, and the stored position
        // carries its latitude.
        assertEquals(1, received.size());
        assertEquals(33.6, screen.getCurrentLatLng().latitude, 1e-9);

        // The data intent is null in both calls, so only the result code decides which toast
        // appears.
        screen.onActivityResult(5, Activity.RESULT_CANCELED, null);
        assertEquals("Location Cancelled", ShadowToast.getTextOfLatestToast());
        screen.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals("Location On", ShadowToast.getTextOfLatestToast());
    }
}
