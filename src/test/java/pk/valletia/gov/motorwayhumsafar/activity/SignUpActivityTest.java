/*
 * Walks sign-up from form to account. fill types the four fields and presses register, and a
 * number not yet registered then brings up the presenter's code dialog. The resend button stays
 * disabled for about 30 s. Entering the code that PhoneAuthProvider reports as sent creates the
 * account, stores the user and password and opens home. A wrong code, a short or mismatched
 * password, or a taken number each stop with their own snackbar, and a taken number never reaches
 * the code dialog.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;

public class SignUpActivityTest extends AppTestCase {

    /**
     * Returns right after the click without waiting, so callers poll or assert on whatever the
     * click produced.
     */
    private SignUpActivity fill(String name, String mobile, String password, String repeat) {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et__cnfrm_password)).setText(repeat);
        screen.binding.registerButton.performClick();
        return screen;
    }

    @Test
    public void newNumberIsVerifiedThenTheAccountIsCreatedAndHomeOpens() {
        String mobile = newNumber();
        SignUpActivity screen = fill("Amna Tariq", mobile, "password1", "password1");
        // The dialog appears only after the number has been checked asynchronously, so the test
        // polls for it.
        waitUntil(() -> screen.presenter.otpDialog != null && screen.presenter.otpDialog.isShowing());
        assertFalse(screen.presenter.resendButton.isEnabled());
        // Resend is disabled when the dialog opens and enabled once 31 s of main-looper time have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(screen.presenter.resendButton.isEnabled());

        // The code comes from sentCode, looked up by the international form of the number, so it
        // matches what verification expects.
        screen.presenter.codeInput.setText(PhoneAuthProvider.getInstance().sentCode("+92" + mobile.substring(1)));
        screen.presenter.verifyButton.performClick();
        waitUntil(screen::isFinishing);

        assertEquals(SlidingHomeActivity.class.getName(), lastStarted(screen).getComponent().getClassName());
        assertEquals("Amna Tariq", SugarRecord.first(UserData.class).getName());
        assertStoredPassword("password1", screen);
    }

    @Test
    public void aSuccessWithoutTheAccountIsShownAsAServerError() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // A "200" response whose JSON has no user data is treated as a server error, and the
        // screen stays open.
        screen.onLoginResponse(new Gson().fromJson("{\"code\":\"200\",\"message\":\"Account created successfully.\"}", LoginResponse.class));
        assertSnackbar("Server error. Please try again", screen);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        SignUpActivity screen = fill("Amna Tariq", newNumber(), "password1", "password1");
        waitUntil(() -> screen.presenter.otpDialog != null && screen.presenter.otpDialog.isShowing());
        // A code that was not sent is refused, and no user is stored.
        screen.presenter.codeInput.setText("000000");
        screen.presenter.verifyButton.performClick();
        assertSnackbar("Please enter valid code", screen);
        assertNull(SugarRecord.first(UserData.class));
    }

    @Test
    public void formChecksAndTakenNumbersStopBeforeVerification() throws Exception {
        assertSnackbar("Password must be atleast 8 characters long", fill("Amna", newNumber(), "short", "short"));
        assertSnackbar("Password does not match", fill("Amna", newNumber(), "password1", "password2"));
        String taken = newNumber();
        register(taken, "password1");
        SignUpActivity screen = fill("Amna", taken, "password1", "password1");
        // A taken number is rejected before verification starts, so the presenter never creates
        // its code dialog.
        assertSnackbar("This mobile number is already registered.", screen);
        assertNull(screen.presenter.otpDialog);
    }

    @Test
    public void repeatEyeUnmasksTheRepeatedPassword() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        screen.binding.showConfirmPasswordImage.performClick();
        assertNull(((EditText) screen.findViewById(R.id.et__cnfrm_password)).getTransformationMethod());
    }
}
