/*
 * Signs in with "password1", then checks that the change-password screen rejects a wrong current
 * password. It then sends the change once the right one is given, and confirms that only a digest
 * of the new password is stored.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;

public class ChangePasswordActivityTest extends AppTestCase {

    @Test
    public void currentPasswordIsCheckedThenTheNewOneIsSent() throws Exception {
        signedIn();
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        screen.binding.etOldPassword.setText("password9");
        screen.binding.etPassword.setText("password2");
        screen.binding.etCnfrmPassword.setText("password2");
        screen.binding.tvLoginBtn.performClick();
        assertSnackbar("Current password is incorrect", screen);

        screen.binding.etOldPassword.setText("password1");
        // The toggle removes the transformation method, so the current password is shown as plain
        // text.
        screen.binding.ivToggleOldPassword.performClick();
        assertNull(screen.binding.etOldPassword.getTransformationMethod());
        screen.binding.tvLoginBtn.performClick();
        assertSnackbar("Password changed successfully.", screen);
        assertStoredPassword("password2", screen);
    }
}
