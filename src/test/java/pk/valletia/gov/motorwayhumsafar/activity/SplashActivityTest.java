/*
 * Drives the splash screen under Robolectric and checks where it leads. When online, it stores the
 * fetched boundaries and settings, then opens login. A signed-in user goes straight to the sliding
 * home. When offline, whatever was stored stays untouched. A phone-call permission refused for
 * good ends in a settings dialog whose cancel button finishes the screen. Each test builds a fresh
 * activity through startSplash, then reads the intent it started, the Sugar database and the
 * shared preferences.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.orm.SugarRecord;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.util.AppPreference;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;

public class SplashActivityTest extends AppTestCase {

    private SplashActivity startSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setup runs the whole create, start, resume and visible lifecycle, and the two seconds of
        // main-looper time then let delayed startup work run before a test inspects anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void onlineStartStoresBoundariesAndOpensLogin() {
        SplashActivity splash = startSplash();
        // The online path ends only after the network reply, so the test polls until some intent
        // has been started instead of reading it at once.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // Expects exactly three boundaries, then the version, wait time and range distance read
        // back under the same preference keys.
        assertEquals(3, SugarRecord.count(Boundaries.class));
        assertEquals("3", AppPreference.getString(splash, "version_number"));
        assertEquals(5, AppPreference.getInt(splash, "waittime"));
        assertEquals(10, AppPreference.getInt(splash, "rangedistance"));
        assertTrue(next(splash, LoginActivity.class).binding.mobileEdit.isShown());
    }

    @Test
    public void signedInStartOpensHome() {
        // Setting the login flag on the application before the activity exists sends the splash
        // down its signed-in branch.
        AppPreference.putBoolean(app, true, "user_login");
        SplashActivity splash = startSplash();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(SlidingHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineStartKeepsStoredBoundaries() {
        // One stored boundary and version "2" form the baseline, so a count of 1 and version "2"
        // afterwards show the offline start neither fetched nor cleared anything.
        new Boundaries().save();
        AppPreference.putString(app, "2", "version_number");
        goOffline();
        SplashActivity splash = startSplash();

        // No polling is needed here because the login intent is already queued once startSplash
        // has idled.
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SugarRecord.count(Boundaries.class));
        assertEquals("2", AppPreference.getString(splash, "version_number"));
    }

    @Test
    public void permissionRefusedForGoodShowsSettingsDialogWhoseCancelFinishes() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        SplashActivity splash = startSplash();
        // With the permission denied, the first intent the splash starts is the system permission
        // request rather than another screen.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());

        // The refusal comes back under request code 10, and the dialog it leads to is shown
        // through the main looper, hence the idle.
        splash.onRequestPermissionsResult(10, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button must finish the splash, which is checked only after the looper has
        // run the click's posted work.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
