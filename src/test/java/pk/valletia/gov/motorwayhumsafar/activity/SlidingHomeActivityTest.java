/*
 * Exercises the home screen reached by signing in. The tests check the drawer header, the
 * dashboard fragment, each drawer and header entry, and the offline refusals. tapInDrawer taps
 * rows the way a finger would, on a small screen. Advisories are fetched, stored, filtered by road
 * through the spinner, and a tapped advisory opens directions. Sign-out clears the session and
 * opens login, and back on home asks before releasing the shared radio player and exiting. home
 * drains the intents that sign-in started, so each lastStarted call below sees only what the test
 * itself caused.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.AdvisoryAdapter;
import app.ui.util.AppPreference;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryCategoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;
import pk.valletia.gov.motorwayhumsafar.fragment.DashboardFragment;

public class SlidingHomeActivityTest extends AppTestCase {

    private SlidingHomeActivity home() throws Exception {
        SlidingHomeActivity home = next(signedIn(), SlidingHomeActivity.class);
        // Idling first lets home post its start-up work before the started intents are drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop can end only if each lastStarted call takes one intent off the queue.
        while (lastStarted(home) != null) {
            // the screens sign-in opened on the way here
        }
        return home;
    }

    /**
     * A depth-first search that returns the first view of the given type that is shown, or null if
     * there is none. isShown needs every ancestor to be visible, so hidden views are skipped.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Performs the menu item and returns the short class name of the screen it started, such as
     * ".activity.HelpHistoryActivity", or null when nothing was started.
     */
    private static String startedScreen(SlidingHomeActivity home, int menuItem) {
        home.binding.navigationView.getMenu().performIdentifierAction(menuItem, 0);
        Intent started = lastStarted(home);
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void homeShowsTheDrawerHeaderAndTheDashboard() throws Exception {
        SlidingHomeActivity home = home();
        assertEquals("Test Traveller", home.userNameView.getText().toString());
        assertTrue(home.phoneView.getText().toString().matches("0300[0-9]{7}"));
        assertTrue(home.nhmpLayout.getVisibility() == View.VISIBLE && home.nhsoLayout.getVisibility() == View.VISIBLE);
        assertEquals("Version 1.1.1", ((android.widget.TextView) home.findViewById(R.id.tv_version)).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof DashboardFragment);
    }

    @Test
    public void drawerAndHeaderOpenTheirScreens() throws Exception {
        SlidingHomeActivity home = home();
        assertEquals(".activity.HelpHistoryActivity", startedScreen(home, R.id.nav_help_history));
        assertEquals(".activity.ChangePasswordActivity", startedScreen(home, R.id.nav_change_password));
        assertEquals(".activity.EChallanActivity", startedScreen(home, R.id.nav_e_challan));
        assertEquals(".activity.ComplaintActivity", startedScreen(home, R.id.nav_feedback));
        assertEquals(".activity.ContactUsActivity", startedScreen(home, R.id.nav_contact_us));
        assertEquals(".activity.RadioActivity", startedScreen(home, R.id.nav_radio));
        home.userNameView.performClick();
        assertEquals(".activity.ProfileActivity", lastStarted(home).getComponent().getShortClassName());
        home.nhmpLayout.performClick();
        assertEquals(".activity.NHMPActivity", lastStarted(home).getComponent().getShortClassName());
        home.nhsoLayout.performClick();
        assertEquals(".activity.ContactUsActivity", lastStarted(home).getComponent().getShortClassName());

        // Offline, the feedback entry starts nothing and shows the no-network snackbar.
        goOffline();
        assertNull(startedScreen(home, R.id.nav_feedback));
        assertSnackbar("No network available, please check your WiFi or data connection and try again later.", home);
    }

    /**
     * Opens the drawer, scrolls its list to the end and taps, as a finger would, the centre of the
     * menu row titled row (for null, the footer's NHMP row), once that menu row is seen to lie
     * above the footer.
     */
    private static void tapInDrawer(SlidingHomeActivity home, String row) {
        // Opening without animation puts the drawer in its final position before any coordinates
        // are read.
        home.binding.drawerLayout.openDrawer(GravityCompat.START, false);
        RecyclerView rows = home.binding.navigationView.findViewById(R.id.design_navigation_view);
        // Scrolling to the last item lays out the bottom rows, which are the ones the footer could
        // cover.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The footer's NHMP row is the target when row is null or no match is found. When several
        // rows match, the last one wins.
        View view = home.nhmpLayout;
        for (int i = 0; row != null && i < rows.getChildCount(); i++) {
            View text = rows.getChildAt(i).findViewById(R.id.design_menu_item_text);
            if (text != null && row.equals(((TextView) text).getText().toString())) view = rows.getChildAt(i);
        }
        // Both positions are in window coordinates. For example, a row at y 500 and 48 px tall
        // ends at 548, and it passes only if the footer starts at 548 or lower.
        int[] at = new int[2];
        int[] footer = new int[2];
        view.getLocationInWindow(at);
        ((View) home.nhmpLayout.getParent()).getLocationInWindow(footer);
        assertTrue(row + " lies under the footer", view == home.nhmpLayout || at[1] + view.getHeight() <= footer[1]);
        long now = SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The touch goes to the decor view, so whichever view lies on top at that point receives
        // it, just as a real finger's touch would.
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A 360 by 640 dp screen is small enough that the footer could hide the last menu rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenEveryDrawerRowCanBeReachedAndTapped() throws Exception {
        SlidingHomeActivity home = home();
        tapInDrawer(home, "Change Password");
        assertEquals(".activity.ChangePasswordActivity", lastStarted(home).getComponent().getShortClassName());
        tapInDrawer(home, null);
        assertEquals(".activity.NHMPActivity", lastStarted(home).getComponent().getShortClassName());
        tapInDrawer(home, "Sign Out");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void advisoriesAreFetchedStoredFilteredByRoadAndGiveDirections() throws Exception {
        SlidingHomeActivity home = home();
        home.binding.advisoryImage.performClick();
        // Advisories load asynchronously into a shown ListView, so the test polls until find sees
        // one.
        waitUntil(() -> find(home.getWindow().getDecorView(), ListView.class) != null);
        assertEquals(3, SugarRecord.count(AdvisoryModel.class));
        assertEquals(3, SugarRecord.count(RoadsModel.class));
        assertEquals(2, SugarRecord.count(AdvisoryCategoryModel.class));

        ListView list = find(home.getWindow().getDecorView(), ListView.class);
        // The list has header views, so its adapter is a HeaderViewListAdapter wrapping the
        // AdvisoryAdapter.
        AdvisoryAdapter adapter = (AdvisoryAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(3, adapter.getCount());
        Spinner roads = find(home.getWindow().getDecorView(), Spinner.class);
        // Position 0 of the spinner is the "All Roads" entry, which shows all 3 advisories.
        assertEquals("All Roads", ((RoadsModel) roads.getItemAtPosition(0)).getName());
        // The listener is called directly, which gives 1 advisory for the road at position 1 and 2
        // for the road at position 2.
        roads.getOnItemSelectedListener().onItemSelected(roads, null, 1, 1);
        assertEquals(1, adapter.getCount());
        roads.getOnItemSelectedListener().onItemSelected(roads, null, 2, 2);
        assertEquals(2, adapter.getCount());

        // The first advisory sits right after the headers, at the index equal to their count.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent directions = lastStarted(home);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The view intent carries a directions URI built from the advisory's two coordinate pairs.
        assertEquals("http://maps.google.com/maps?saddr=33.3,72.8&daddr=32.8,72.7", directions.getData().toString());
    }

    @Test
    public void offlineAdvisoriesComeFromTheStoreAndAnEmptyStoreSaysSo() throws Exception {
        SlidingHomeActivity home = home();
        goOffline();
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_advisory, 0);
        // Offline with an empty store, the advisory entry shows only this snackbar.
        assertSnackbar("No advisory list found.", home);

        // A road and an advisory saved by hand let the offline path load from the store without a
        // network.
        RoadsModel road = new RoadsModel();
        road.setName("M2");
        road.save();
        AdvisoryModel advisory = new AdvisoryModel();
        advisory.setRoad("M2");
        advisory.setMessage("Fog");
        advisory.setCategory("1");
        advisory.setStatus("active");
        advisory.save();
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_advisory, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Spinner roads = find(home.getWindow().getDecorView(), Spinner.class);
        // The spinner counts 2: the "All Roads" entry plus the one stored road.
        assertEquals(2, roads.getCount());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        SlidingHomeActivity home = home();
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_sign_out, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(".activity.LoginActivity", lastStarted(home).getComponent().getShortClassName());
        assertFalse(AppPreference.getBoolean(home, "user_login"));
        assertNull(SugarRecord.first(UserData.class));
    }

    @Test
    public void backOnTheLastScreenAsksThenReleasesThePlayerAndExits() throws Exception {
        SlidingHomeActivity home = home();
        // Back asks first through a dialog, and only the positive button exits.
        home.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exiting clears the shared player and marks the stream pending, so a later radio screen
        // starts from a fresh player.
        assertNull(MotorwayHumsafarApplication.mediaPlayer);
        assertTrue(MotorwayHumsafarApplication.radioStreamPending);
        assertTrue(home.isFinishing());
    }
}
