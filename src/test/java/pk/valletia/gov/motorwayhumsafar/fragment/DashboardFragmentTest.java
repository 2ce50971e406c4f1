/*
 * Exercises the home dashboard end to end against the backend whose address comes from the
 * environment. It covers map camera following, the my-location lookup, help requests by category
 * and for a vehicle, restoring a stored request when the home opens, pushes that move a request
 * through accepted, arrived and completed, cancelling, calling the officer, and feedback. openHome
 * builds the home and pulls out the dashboard fragment and its help presenter, which tests then
 * drive through bound views. fixAt, officer and push play the roles of the GPS, an officer's
 * action and the push channel. leaveHome runs after every test.
 */
package pk.valletia.gov.motorwayhumsafar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.auth.HelpRequestManager;
import app.databinding.HelpBindingBase;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.SlidingHomeActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.firebase.MyFirebaseMessagingService;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class DashboardFragmentTest extends AppTestCase {

    /**
     * Kept so leaveHome can take this home through pause, stop and destroy; it stays null until a
     * test builds one.
     */
    private ActivityController<SlidingHomeActivity> homeController;
    private SlidingHomeActivity home;
    private DashboardFragment dashboard;
    /**
     * The help model taken from the dashboard's data binding; tests click its bound views and read
     * its flags and timer text.
     */
    private HelpRequestManager presenter;

    private void openHome() {
        // Destroys any home left running by an earlier openHome in the same test, so reopening
        // leaves only one live home.
        leaveHome();
        // GPS is enabled before setup so the home starts with a usable provider.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        homeController = Robolectric.buildActivity(SlidingHomeActivity.class).setup();
        home = homeController.get();
        // Idling lets pending fragment transactions and posted view work finish, so the dashboard
        // fragment is in place before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        dashboard = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        // The presenter is reached through the binding attached to the fragment's root view, not
        // through the fragment itself.
        presenter = ((HelpBindingBase) DataBindingUtil.getBinding(dashboard.getView())).model;
    }

    /** Leaves the home, as the user does, so its pushes don't reach the next one's. */
    @After
    public void leaveHome() {
        // This step is skipped when no home was built or when the test already destroyed it, as
        // leavingTheHomeEndsTheCountdown does.
        if (homeController != null && !home.isDestroyed()) homeController.pause().stop().destroy();
    }

    /** Delivers a fix through the host, a request interval (10 s) after the last one. */
    private void fixAt(double latitude, double longitude) {
        // Eleven seconds rather than ten, so the gap from the previous fix is strictly longer than
        // the interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix carries the current wall and elapsed times instead of the zero a new Location
        // starts with.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first matching view; because isShown also checks every
     * ancestor, nothing under a hidden parent can match, and null means none was found.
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
     * Idles first so a dialog posted to the main looper has been shown before the latest one is
     * read; the result is null if no dialog was ever shown.
     */
    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The latest dialog must be a MaterialDialog, otherwise the cast throws ClassCastException.
     */
    private static void confirmLatest() {
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getMapAsync reports through a callback, so the map is caught in a one-element array and the
     * looper is idled to run that callback; the result is null if the map never became ready.
     */
    private GoogleMap map() {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) dashboard.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Moves a request on as an officer would (the stub backend's own endpoint); returns the push body. */
    private static String officer(String step, String requestId) throws Exception {
        // The step is joined straight onto the configured base URL, so that base must end with a
        // slash.
        HttpURLConnection post = (HttpURLConnection) new URL(System.getenv("HUMSAFAR_API_URL") + "officer/" + step).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // Basic credentials come from one environment variable, and the same API key is sent in
        // both key headers and in the form's key field.
        post.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                System.getenv("HUMSAFAR_HUMSAFAR").getBytes(StandardCharsets.UTF_8)));
        post.setRequestProperty("sec_key", System.getenv("HUMSAFAR_API_KEY"));
        post.setRequestProperty("app_key", System.getenv("HUMSAFAR_API_KEY"));
        try (OutputStream out = post.getOutputStream()) {
            out.write(("key=" + System.getenv("HUMSAFAR_API_KEY") + "&request_id=" + requestId).getBytes(StandardCharsets.UTF_8));
        }
        // The reply must be JSON with a data member; its JSON text is returned rather than the
        // parsed object, so it can go straight to push as the message body.
        JsonObject answer = new com.google.gson.Gson().fromJson(new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        return answer.get("data").toString();
    }

    private static void push(String body) {
        // Creates the messaging service and hands it a message whose data holds only body; idling
        // runs whatever the service posted to the main thread.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("app").addData("body", body).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A request the signed-in user made and the app stored, as a help request stores it. */
    private String storedRequest(String status) throws Exception {
        // The id comes from requestHelp, and a local row of type 1 with the given status is then
        // saved under it, which is what the dashboard finds when it opens.
        String id = requestHelp("1");
        RequestedHelpModel request = new RequestedHelpModel();
        request.setRequestId(id);
        request.setRequestType("1");
        request.setStatus(status);
        request.save();
        return id;
    }

    @Test
    public void mapShowsMyLocationButtonAndFollowsEachFix() throws Exception {
        signedIn();
        openHome();
        GoogleMap map = map();
        assertTrue(map.isMyLocationEnabled());
        // The view with id 2 inside the map fragment must sit exactly the _60sdp dimension down,
        // compared after truncation to int.
        View button = dashboard.getChildFragmentManager().findFragmentById(R.id.map).getView().findViewById(2);
        assertEquals((int) home.getResources().getDimension(R.dimen._60sdp), ((RelativeLayout.LayoutParams) button.getLayoutParams()).topMargin);
        fixAt(33.6, 73.0);
        assertEquals(33.6, map.getCameraPosition().target.latitude, 1e-9);
        // Each fix must centre the camera on itself at zoom 17.
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void aFixBeforeTheMapIsReadyLeavesTheCameraToTheNext() throws Exception {
        signedIn();
        // Only create and start run here, leaving resume and visible until after the early fix
        // below.
        homeController = Robolectric.buildActivity(SlidingHomeActivity.class).create().start();
        home = homeController.get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.7);
        fix.setLongitude(72.7);
        home.a(fix);
        homeController.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        dashboard = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        // The next fix, delivered the normal way, is the one the camera must follow.
        fixAt(33.6, 73.0);
        assertEquals(33.6, map().getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void myLocationFetchesBoundariesThenShowsWhereIAmOrThatItIsOutside() throws Exception {
        signedIn();
        openHome();
        // This point is expected to lie outside every boundary the server returns, so the
        // my-location action shows the not-available toast.
        fixAt(0.5, 0.5);
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_my_location, 0);
        // The lookup waits on the network, so the test polls for the toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This feature is not available in your area."));

        // A fix inside a boundary turns the same action into a bottom sheet with road, sector and
        // beat, and moves the camera to the fix.
        fixAt(32.7, 72.7);
        home.binding.navigationView.getMenu().performIdentifierAction(R.id.nav_my_location, 0);
        waitUntil(() -> latestDialog() instanceof BottomSheetDialog && latestDialog().isShowing());
        Dialog dialog = latestDialog();
        assertEquals("M2", ((TextView) dialog.findViewById(R.id.tv_road_name)).getText().toString());
        assertEquals("Kallar Kahar Sector", ((TextView) dialog.findViewById(R.id.tv_sector_name)).getText().toString());
        assertEquals("0543260002", ((TextView) dialog.findViewById(R.id.tv_beat_number)).getText().toString());
        assertEquals(32.7, map().getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void helpByCategoryGoesThroughDirectionAndConfirmThenCountsDown() throws Exception {
        signedIn();
        storeBoundaries();
        storeRegNo("LEA-2015-1234-B");
        // A wait time of 1 is expected to mean a one-minute countdown, so after ten seconds the
        // timer reads 00:50.
        AppPreference.putInt(app, 1, "waittime");
        openHome();
        fixAt(33.6, 73.0);
        presenter.binding.helpOptionsView.performClick();
        // The category list is shown asynchronously, so the test polls the whole window for the
        // first visible ListView.
        waitUntil(() -> find(home.getWindow().getDecorView(), ListView.class) != null);
        ListView categories = find(home.getWindow().getDecorView(), ListView.class);
        assertEquals(4, categories.getAdapter().getCount() - categories.getHeaderViewsCount() - categories.getFooterViewsCount());
        // Four real rows remain once headers and footers are subtracted, and the third of them
        // (index 2 past the headers) is picked.
        categories.performItemClick(null, categories.getHeaderViewsCount() + 2, 2);
        waitUntil(() -> latestDialog() instanceof BottomSheetDialog && latestDialog().isShowing());

        Dialog directions = latestDialog();
        // Confirm stays disabled until a direction has been chosen.
        assertTrue(!directions.findViewById(R.id.tv_confirm).isEnabled());
        directions.findViewById(R.id.ll_3).performClick();
        directions.findViewById(R.id.tv_confirm).performClick();
        Dialog confirm = latestDialog();
        ((EditText) confirm.findViewById(R.id.et_phone_number)).setText("0300");
        // A four-digit number is refused with a toast, while the eleven-digit one below is
        // accepted.
        confirm.findViewById(R.id.tv_confirm).performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.et_phone_number)).setText("03001234567");
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The request goes over the network, so the test polls until it is stored, with status
        // help_requested.
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 1);
        assertEquals("help_requested", SugarRecord.first(RequestedHelpModel.class).getStatus());
        assertEquals("3", SugarRecord.first(RequestedHelpModel.class).getRequestType());

        // Ten seconds into the sixty the timer shows 00:50, and 51 more seconds pass the end,
        // after which confirming the dialog drops the stored request and resets the title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:50", presenter.timerText.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        confirmLatest();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 0);
        assertEquals("How can we help You?", presenter.binding.tvTitle.getText().toString());
    }

    @Test
    public void helpForAVehicleSendsTheStoredNumberAndTheRequestCanBeCancelled() throws Exception {
        signedIn();
        storeBoundaries();
        storeRegNo("LEA-2015-1234-B");
        openHome();
        fixAt(33.6, 73.0);
        // Vehicle help skips the category and direction steps and is stored with request type 5.
        presenter.binding.accessHelpView.performClick();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 1);
        assertEquals("5", SugarRecord.first(RequestedHelpModel.class).getRequestType());

        Dialog requested = latestDialog();
        // Cancelling needs confirmation; once confirmed, the row is deleted and the requested
        // dialog closes.
        requested.findViewById(R.id.tv_cancel).performClick();
        confirmLatest();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 0);
        assertTrue(!requested.isShowing());
    }

    @Test
    public void aBoundaryStoredInWholeDegreesStillTakesTheRequest() throws Exception {
        signedIn();
        storeBoundaries();
        Boundaries boundary = SugarRecord.first(Boundaries.class);
        // Whole-degree integers, longitude first, forming a square from 72 to 74 east and 33 to 34
        // north; it contains the fix at 33.6 north, 73.0 east, so the request must still go
        // through.
        boundary.setPolygon("[[[72,33],[74,33],[74,34],[72,34],[72,33]]]");
        boundary.save();
        openHome();
        fixAt(33.6, 73.0);
        presenter.binding.accessHelpView.performClick();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 1);
    }

    @Test
    public void openingRestoresTheServersStatusOnlineAndTheStoredOneOffline() throws Exception {
        signedIn();
        String id = storedRequest("help_requested");
        // The server marks the request accepted before the home opens, so opening must fetch
        // session_started, store it and hide the help options.
        officer("accept", id);
        openHome();
        waitUntil(() -> "session_started".equals(SugarRecord.first(RequestedHelpModel.class).getStatus()));
        assertEquals(View.INVISIBLE, presenter.binding.helpOptionsView.getVisibility());

        // Offline, the home has only the stored row to rebuild from, edited here to arrived.
        goOffline();
        RequestedHelpModel request = SugarRecord.first(RequestedHelpModel.class);
        request.setStatus("arrived");
        request.save();
        openHome();
        assertTrue(presenter.officerArrived);
        assertEquals(View.VISIBLE, presenter.binding.arrivedLayout.getVisibility());
    }

    @Test
    public void aRequestTheServerNoLongerKnowsAsLiveIsDroppedForGood() throws Exception {
        signedIn();
        String id = storedRequest("help_requested");
        Map<String, String> params = AppUtils.getRequestParams(app, true);
        params.put("request_id", id);
        // Cancelling directly through the API, with the code checked as "200", leaves the local
        // row pointing at a request the server no longer treats as live.
        assertEquals("200", new ApiClient(app).apiService.cancelHelp(headers(), params).execute().body().getCode());
        openHome();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 0);
        // Two more seconds show the dropped row is not written back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, SugarRecord.count(RequestedHelpModel.class));
    }

    @Test
    public void pushesMoveTheRequestOnAndOthersAreDropped() throws Exception {
        signedIn();
        storeBoundaries();
        String id = storedRequest("help_requested");
        openHome();
        fixAt(33.6, 73.0);

        // A push about a different request, made here with type 2, must leave the stored one at
        // help_requested.
        push(officer("accept", requestHelp("2")));
        assertEquals("help_requested", SugarRecord.first(RequestedHelpModel.class).getStatus());
        push(officer("accept", id));
        RequestedHelpModel request = SugarRecord.first(RequestedHelpModel.class);
        assertEquals("session_started", request.getStatus());
        // The officer name from the accept push must be both stored and shown in the requesting
        // layout.
        assertEquals("Inspector Kamran", request.getOfficerName());
        assertEquals("Inspector Kamran", ((TextView) presenter.binding.requestingHelpLayout.findViewById(R.id.tv_officer_name)).getText().toString());
        // A location update carries its coordinates as strings, after which the officer layout
        // shows a distance ending in " KM away".
        push("{\"notification_type\":\"location_update\",\"request_id\":\"" + id + "\",\"latitude\":\"33.6\",\"longitude\":\"73.1\"}");
        assertTrue(((TextView) presenter.binding.officerLayout.findViewById(R.id.tv_distance)).getText().toString().endsWith(" KM away"));

        push(officer("arrive", id));
        assertEquals("arrived", SugarRecord.first(RequestedHelpModel.class).getStatus());
        // The complete step must bring up a showing dialog that contains a rating bar.
        push(officer("complete", id));
        Dialog feedback = latestDialog();
        assertTrue(feedback.isShowing() && feedback.findViewById(R.id.ratingbar) != null);
    }

    @Test
    public void arrivedOrCompletedWithoutAStoredRequestIsIgnored() throws Exception {
        signedIn();
        openHome();
        // These pushes carry only a type with no request id, and with nothing stored they must
        // change nothing.
        push("{\"notification_type\":\"arrived\"}");
        push("{\"notification_type\":\"completed\"}");
        assertFalse(presenter.officerArrived);
        assertEquals(0, SugarRecord.count(RequestedHelpModel.class));
    }

    @Test
    public void afterTheHomeResumesAgainEachPushIsHandledOnce() throws Exception {
        signedIn();
        String id = storedRequest("help_requested");
        openHome();
        // After a pause and a resume, the final dialog must appear exactly once among all shown
        // dialogs, which fails if any push is handled twice.
        homeController.pause().resume();
        push(officer("accept", id));
        push(officer("arrive", id));
        push(officer("complete", id));
        assertEquals(1, Collections.frequency(ShadowDialog.getShownDialogs(), latestDialog()));
    }

    @Test
    public void leavingTheHomeEndsTheCountdown() throws Exception {
        signedIn();
        storedRequest("help_requested");
        AppPreference.putInt(app, 1, "waittime");
        openHome();
        waitUntil(() -> latestDialog() != null && latestDialog().isShowing());
        // The home is destroyed while the countdown runs, and the clock then runs a second past
        // the minute, yet the stored request must remain.
        homeController.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(1, SugarRecord.count(RequestedHelpModel.class));
    }

    @Test
    public void acceptedSessionCancelsButNotOnceTheOfficerHasArrived() throws Exception {
        signedIn();
        storeBoundaries();
        String id = storedRequest("help_requested");
        openHome();
        push(officer("accept", id));
        // An accepted session can still be cancelled from the requesting layout, which clears the
        // row and resets the title.
        presenter.binding.requestingHelpLayout.findViewById(R.id.tv_cancel).performClick();
        confirmLatest();
        waitUntil(() -> SugarRecord.count(RequestedHelpModel.class) == 0);
        assertEquals("How can we help You?", presenter.binding.tvTitle.getText().toString());

        fixAt(33.6, 73.0);
        // refreshData with a fresh fix brings up a bottom sheet, which is dismissed so the
        // following dialogs are the ones checked.
        dashboard.refreshData();
        waitUntil(() -> latestDialog() instanceof BottomSheetDialog && latestDialog().isShowing());
        latestDialog().dismiss();
        String second = storedRequest("help_requested");
        push(officer("accept", second));
        push(officer("arrive", second));
        // The number field opens the dialer with ACTION_DIAL and a tel URI, rather than placing
        // the call.
        presenter.binding.arrivedLayout.findViewById(R.id.tv_officer_number).performClick();
        Intent dial = lastStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0519260001", dial.getDataString());
        // Once the officer has arrived, a confirmed cancel is refused with a snackbar and the
        // status stays arrived.
        presenter.binding.arrivedLayout.findViewById(R.id.tv_cancel).performClick();
        confirmLatest();
        assertSnackbar("The officer has already arrived.", home);
        assertEquals("arrived", SugarRecord.first(RequestedHelpModel.class).getStatus());
    }

    @Test
    public void feedbackNeedsACommentForLowRatingsThenIsSent() throws Exception {
        signedIn();
        String id = storedRequest("help_requested");
        openHome();
        push(officer("accept", id));
        push(officer("arrive", id));
        presenter.binding.arrivedLayout.findViewById(R.id.tv_feedback).performClick();
        Dialog feedback = latestDialog();
        RatingBar stars = feedback.findViewById(R.id.ratingbar);
        // One star is labelled Strongly dissatisfied and cannot be submitted without comments,
        // while four stars are labelled Highly satisfied and submit without them.
        stars.setRating(1);
        assertEquals("Strongly dissatisfied", ((TextView) feedback.findViewById(R.id.tv_rate_status)).getText().toString());
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("Please enter comments", ShadowToast.getTextOfLatestToast());

        stars.setRating(4);
        assertEquals("Highly satisfied", ((TextView) feedback.findViewById(R.id.tv_rate_status)).getText().toString());
        feedback.findViewById(R.id.tv_submit).performClick();
        assertSnackbar("Thank you for your feedback.", home);
        // Successful feedback removes the stored request.
        assertNull(SugarRecord.first(RequestedHelpModel.class));
    }
}
