/*
 * Base for the app tests: before each test it starts the stub backend, clears the static state
 * that would leak between tests, and grants the app's runtime permissions. Its helpers create and
 * sign in accounts through the app's own requests and screens, store data as the app would, and
 * poll the main looper with a wall-clock bound while answers arrive on other threads. Other
 * helpers check snackbars and the stored password, and follow intents to the next screen.
 */
package pk.valletia.gov.motorwayhumsafar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orm.SugarRecord;

import app.api.ApiClient;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import backend.StubBackend;
import pk.valletia.gov.motorwayhumsafar.activity.LoginActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;

/**
 * Runs the app under Robolectric against the stub backend: permissions granted, online, and
 * helpers that wait for the backend's answers and follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        // The backend is started before anything touches the application, so that the app's
        // requests have somewhere to go.
        StubBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The app caches its preferences in a static field, which would carry one test's session
        // into the next.
        AppPreference.preferences = null;
        // FileProvider keeps each authority's folders, which are this test's folders only.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The permissions are granted up front, so the app's permission checks pass without
        // asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected void goOffline() {
        // With no active network info, the app's connectivity check sees no connection.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds (the backend answers on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        // idle runs every task that is due now, without moving the looper clock.
        if (!waitFor(condition, () -> shadowOf(Looper.getMainLooper()).idle())) fail("timed out waiting");
    }

    /**
     * Runs round on the main looper until the condition holds or 15 seconds have passed; says
     * whether it holds.
     */
    private static boolean waitFor(BooleanSupplier condition, Runnable round) {
        // The bound is wall time, not looper time, because the backend answers on real threads.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            round.run();
            if (condition.getAsBoolean()) return true;
            try {
                // The short sleep lets those threads run between rounds.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * The counter is static, so numbers stay distinct across tests in the same JVM: "03001000000",
     * then "03001000001", and so on.
     */
    private static int numbers = 1000000;

    /** A mobile number that no account has yet. */
    protected static String newNumber() {
        return "0300" + (numbers++);
    }

    /** Creates an account through the app's own request. */
    protected void register(String mobile, String password) throws Exception {
        Map<String, String> params = AppUtils.getRequestParams(app, false);
        // The leading 0 is replaced with +92, so "03001000000" is sent as "+923001000000".
        params.put("mobile_number", "+92" + mobile.substring(1));
        params.put("name", "Test Traveller");
        params.put("password", password);
        // Any code other than "200" in the response body fails the test here.
        assertEquals("200", new ApiClient(app).apiService.signUp(headers(), params).execute().body().getCode());
    }

    @SuppressWarnings("unchecked")
    protected static Map<String, String> headers() {
        return AppUtils.getAuthHeaders();
    }

    /** Signs in through the login screen, as a traveller would, and returns that screen. */
    protected LoginActivity signIn(String mobile, String password) {
        // A fresh LoginActivity is built for every sign-in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mobileEdit.setText(mobile);
        login.binding.passwordEdit.setText(password);
        login.binding.signInButton.performClick();
        // Success is detected by the screen finishing. If it never finishes, the test fails with
        // "timed out waiting".
        waitUntil(() -> login.isFinishing());
        return login;
    }

    /** Stores the backend's boundaries, as the splash does. */
    protected void storeBoundaries() throws Exception {
        Map<String, String> params = AppUtils.getRequestParams(app, false);
        params.put("version_number", "");
        // All boundaries are saved in a single transaction.
        SugarRecord.saveInTx(new ApiClient(app).apiService.getBoundaries(headers(), params).execute().body().getBoundaries());
    }

    /** Gives the stored user a registration number, as a profile save would store it. */
    protected static void storeRegNo(String regNo) {
        // The stored user is round-tripped through Gson so that reg_no can be set by its JSON
        // name. The user is then replaced, so only that one UserData row remains.
        JsonObject json = new Gson().toJsonTree(SugarRecord.first(UserData.class)).getAsJsonObject();
        json.addProperty("reg_no", regNo);
        SugarRecord.deleteAll(UserData.class);
        new Gson().fromJson(json, UserData.class).save();
    }

    /** A help request of the signed-in user, sent as the dashboard sends it; returns its id. */
    protected String requestHelp(String category) throws Exception {
        Map<String, String> params = AppUtils.getRequestParams(app, true);
        params.put("request_type", category);
        params.put("phone_number", "03001234567");
        params.put("direction", "Lahore");
        params.put("road_name", "M2");
        params.put("latitude", "33.6");
        params.put("longitude", "73.0");
        return new ApiClient(app).apiService.requestHelp(headers(), params).execute().body().getData();
    }

    /** A fresh account, signed in. */
    protected LoginActivity signedIn() throws Exception {
        // Every account made here uses "password1"; tests that check passwords rely on it.
        String mobile = newNumber();
        register(mobile, "password1");
        return signIn(mobile, "password1");
    }

    /**
     * Checks that the newest snackbar the screen shows says expected, waiting for it with a bound:
     * a snackbar shows only once the one before it has animated away, on the main looper's clock,
     * which moves on in small steps while the backend answers. A failure names the last text seen.
     * Then waits until that snackbar has gone: the library holds a snackbar that waits in line
     * only weakly, so a later one could be collected before it shows.
     */
    protected static void assertSnackbar(String expected, Activity screen) {
        // A one-element array lets the lambda record the last snackbar seen for the failure
        // message.
        TextView[] seen = new TextView[1];
        waitFor(() -> {
            TextView newest = newestSnackbar(screen.getWindow().getDecorView());
            if (newest != null) seen[0] = newest;
            return newest != null && expected.equals(newest.getText().toString());
        }, () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)));
        // When the wait timed out, this assertion reports the last text seen, or null if no
        // snackbar ever appeared.
        assertEquals(expected, seen[0] == null ? null : seen[0].getText().toString());
        // Larger 100 ms steps let the snackbar's own timeout and exit animation run until it
        // leaves the window.
        if (!waitFor(() -> !seen[0].isAttachedToWindow(), () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)))) {
            fail("the snackbar stays");
        }
    }

    /** Checks that the preferences keep the signed-in user's password only as its digest. */
    protected static void assertStoredPassword(String password, Activity screen) {
        String stored = AppPreference.getString(screen, "user_password");
        assertFalse(stored.contains(password));
        // Recomputing the digest from the plain password and the stored value must reproduce the
        // stored value.
        assertEquals(stored, AppUtils.passwordDigest(password, stored));
    }

    private static TextView newestSnackbar(View view) {
        // In a pre-order walk, a later match replaces an earlier one, so the last snackbar text in
        // child order wins.
        TextView newest = view.getId() == R.id.snackbar_text ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = newestSnackbar(((ViewGroup) view).getChildAt(i));
                newest = found != null ? found : newest;
            }
        }
        return newest;
    }

    /** The last screen that from started (Robolectric hands the newest first). */
    protected static Intent lastStarted(Activity from) {
        // The call removes the intent it returns, so a second call yields the intent started
        // before it, or null.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen that from started last, launched as the app asked. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = lastStarted(from);
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The next screen is built with the intent the app sent, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
