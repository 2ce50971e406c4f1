/*
 * Checks the forgot-password screen. For a registered number, it checks that an OTP dialog opens,
 * that a short code is refused, and that the right code finishes the screen and opens the reset
 * screen with the number in +92 form. For an unknown number, it checks that the server's message
 * is shown and no dialog is created.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;

public class ForgotPasswordActivityTest extends AppTestCase {

    @Test
    public void registeredNumberIsVerifiedThenResetOpensWithIt() throws Exception {
        String mobile = newNumber();
        register(mobile, "password1");
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.mobileEdit.setText(mobile);
        screen.binding.forgotButton.performClick();
        waitUntil(() -> screen.presenter.otpDialog != null && screen.presenter.otpDialog.isShowing());

        // "123" is refused before it is checked against the sent code.
        screen.presenter.codeInput.setText("123");
        screen.presenter.verifyButton.performClick();
        assertSnackbar("Please enter valid code", screen);
        // The code comes from sentCode for the same number in +92 form, the form the screen sends.
        screen.presenter.codeInput.setText(PhoneAuthProvider.getInstance().sentCode("+92" + mobile.substring(1)));
        screen.presenter.verifyButton.performClick();
        // Verification completes asynchronously, so the test waits for the screen to finish.
        waitUntil(screen::isFinishing);

        Intent reset = lastStarted(screen);
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("+92" + mobile.substring(1), reset.getStringExtra("number"));
    }

    @Test
    public void unknownNumberShowsTheServersMessage() {
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        screen.binding.mobileEdit.setText(newNumber());
        screen.binding.forgotButton.performClick();
        assertSnackbar("No account found for this mobile number.", screen);
        // For an unknown number the presenter never creates the OTP dialog.
        assertNull(screen.presenter.otpDialog);
    }
}
