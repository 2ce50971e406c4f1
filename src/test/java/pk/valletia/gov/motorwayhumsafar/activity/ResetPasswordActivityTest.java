/*
 * Resets a registered user's password through the reset screen, opened with the number in
 * international form. A short password is refused first. Afterwards the screen finishes and opens
 * home with the new password stored. signInCode then checks directly against the API that the old
 * password no longer signs in and the new one does.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ApiClient;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;

public class ResetPasswordActivityTest extends AppTestCase {

    /**
     * Signs in through ApiClient without any screen and returns only the response's code string. A
     * null body would throw here.
     */
    private String signInCode(String mobile, String password) throws Exception {
        Map<String, String> params = AppUtils.getRequestParams(app, false);
        // For example, "03001234567" becomes "+92" + "3001234567" = "+923001234567".
        params.put("mobile_number", "+92" + mobile.substring(1));
        params.put("password", password);
        return new ApiClient(app).apiService.login(headers(), params).execute().body().getCode();
    }

    @Test
    public void resetReplacesThePasswordAndSignsIn() throws Exception {
        String mobile = newNumber();
        register(mobile, "password1");
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("number", "+92" + mobile.substring(1))).setup().get();
        screen.binding.confirmPasswordEdit.setText("newpassword");
        screen.binding.passwordEdit.setText("short");
        screen.binding.resetButton.performClick();
        // The length check fails for "short" even though the confirm field holds a valid password.
        assertSnackbar("Password must be atleast 8 characters long", screen);

        screen.binding.passwordEdit.setText("newpassword");
        screen.binding.resetButton.performClick();
        waitUntil(screen::isFinishing);

        assertEquals(SlidingHomeActivity.class.getName(), lastStarted(screen).getComponent().getClassName());
        assertStoredPassword("newpassword", screen);
        // The old password no longer gets "200"; "201" is what the code field holds for it.
        assertEquals("201", signInCode(mobile, "password1"));
        assertEquals("200", signInCode(mobile, "newpassword"));
        // A successful reset leaves the confirm field filled.
        assertFalse(screen.binding.confirmPasswordEdit.getText().toString().isEmpty());
    }
}
