/*
 * Exercises the sign-in screen against a real registration. A correct sign-in stores the session
 * flag, the password, the user record and the help categories, then opens home. Wrong credentials
 * and a malformed number each produce their own snackbar and leave the screen open. The eye icon
 * toggles password masking, the forgot-password link keeps the screen open, and the sign-up link
 * finishes it.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;

import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.databinding.LoginBinding;
import app.ui.util.AppPreference;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.api.response.login.HelpCategory;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void signInStoresTheSessionAndOpensHome() throws Exception {
        // newNumber yields an unused number, so each test's registration cannot collide with an
        // earlier one.
        String mobile = newNumber();
        register(mobile, "password1");
        LoginActivity login = signIn(mobile, "password1");

        assertEquals(SlidingHomeActivity.class.getName(), lastStarted(login).getComponent().getClassName());
        assertTrue(AppPreference.getBoolean(login, "user_login"));
        assertStoredPassword("password1", login);
        // The stored number is in international form without the plus sign. For example,
        // "03001234567" becomes "92" + "3001234567" = "923001234567".
        assertEquals("92" + mobile.substring(1), SugarRecord.first(UserData.class).getMobileNumber());
        assertEquals(AppPreference.getString(login, "user_id"), SugarRecord.first(UserData.class).getHuId());
        // Sign-in also fills the HelpCategory table, which holds five rows afterwards.
        assertEquals(5, SugarRecord.count(HelpCategory.class));
    }

    @Test
    public void wrongPasswordOrNumberShowsTheServersMessage() throws Exception {
        String mobile = newNumber();
        register(mobile, "password1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.mobileEdit.setText(mobile);
        login.binding.passwordEdit.setText("password2");
        login.binding.signInButton.performClick();
        assertSnackbar("Invalid mobile number or password.", login);
        // A refused sign-in must neither finish the screen nor set the "user_login" flag.
        assertTrue(!login.isFinishing() && !AppPreference.getBoolean(login, "user_login"));

        // A four-digit number gets a different message from a wrong password.
        login.binding.mobileEdit.setText("0300");
        login.binding.signInButton.performClick();
        assertSnackbar("Please enter valid mobile number", login);
    }

    @Test
    public void eyeTogglesTheMaskAndLinksOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first tap removes the transformation method (null means plain text), and the second
        // restores password masking.
        login.binding.showPasswordImage.performClick();
        assertNull(login.binding.passwordEdit.getTransformationMethod());
        login.binding.showPasswordImage.performClick();
        assertTrue(login.binding.passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod);

        // The two links are reached through the mboundView fields of the concrete LoginBinding, so
        // login.binding is cast to that type.
        LoginBinding views = (LoginBinding) login.binding;
        views.mboundView2.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), lastStarted(login).getComponent().getClassName());
        assertTrue(!login.isFinishing());
        views.mboundView1.performClick();
        assertEquals(SignUpActivity.class.getName(), lastStarted(login).getComponent().getClassName());
        // Opening sign-up finishes the login screen, unlike forgot-password above.
        assertTrue(login.isFinishing());
    }
}
