/*
 * Covers the profile screen for a signed-in user with a stored vehicle registration. The screen
 * splits the registration into four fields and shows the number in local form with editing
 * disabled. Tapping the photo with no image saved runs a chooser, then CropperActivity, then a
 * crop activity. pickAndCrop feeds each result back by hand, in the order the screens started
 * them. Saving validates the email and the vehicle number first, then uploads, updates the stored
 * user and opens home. Once an image is saved, a tap opens the image viewer instead.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import com.orm.SugarRecord;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

/**
 * Native graphics lets a real PNG decode into a bitmap, while bytes that cannot be decoded yield
 * none.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest extends AppTestCase {

    /**
     * Signs in, then stores the registration "LEA-2015-1234-B" before building the screen, so the
     * fields are filled on creation.
     */
    private ProfileActivity profile() throws Exception {
        signedIn();
        storeRegNo("LEA-2015-1234-B");
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    /** Picks a picture through the chooser, then the crop, as the host hands their results back. */
    private static File pickAndCrop(ProfileActivity screen) throws Exception {
        // Files.copy without options fails if the target already exists, so this can run only once
        // per files directory.
        File picture = new File(MotorwayHumsafarApplication.filesDir, "picked.png");
        java.nio.file.Files.copy(new File("src/main/res/drawable-xhdpi/ic_current_location.png").toPath(), picture.toPath());
        screen.binding.changePhotoImage.performClick();
        // The photo tap starts a chooser for a result. An OK result carrying the picture's file
        // URI makes the profile screen start the crop flow next.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The crop intent builds CropperActivity, which itself starts a crop activity asking for
        // aspect 1 and an output path inside filesDir.
        CropperActivity cropper = Robolectric.buildActivity(CropperActivity.class, cropIntent).setup().get();
        Intent crop = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(1, crop.getIntExtra("aspect_x", 0));
        Uri output = crop.getParcelableExtra("output");
        assertTrue(output.getPath().startsWith(MotorwayHumsafarApplication.filesDir.getPath()));
        File cropped = new File(output.getPath());
        // No activity actually crops the picture here, so the picked image is copied to the
        // requested output path. That way the file the cropper reports exists and can be decoded.
        java.nio.file.Files.copy(picture.toPath(), cropped.toPath());
        // The cropper finishes on the OK result, and its own result intent is then returned to the
        // profile screen as the answer to cropIntent.
        shadowOf(cropper).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("output", output));
        assertTrue(cropper.isFinishing());

        shadowOf(screen).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        return cropped;
    }

    @Test
    public void profileShowsTheStoredUser() throws Exception {
        ProfileActivity screen = profile();
        assertEquals("Test Traveller", screen.binding.nameEdit.getText().toString());
        // The stored international number is shown in local form: 0300 followed by seven digits.
        assertTrue(screen.binding.mobileEdit.getText().toString().matches("0300[0-9]{7}"));
        assertFalse(screen.binding.mobileEdit.isEnabled());
        // "LEA-2015-1234-B" is split at each dash into the label "LEA", the year "2015", the
        // number "1234" and the letter "B".
        assertEquals("LEA", screen.binding.regLabelEdit.getText().toString());
        assertEquals("2015", screen.binding.regYearEdit.getText().toString());
        assertEquals("1234", screen.binding.regNumberEdit.getText().toString());
        assertEquals("B", screen.binding.regAlphabetEdit.getText().toString());
    }

    @Test
    public void withoutAPhotoTheTapPicksOneThatIsCroppedAndShown() throws Exception {
        ProfileActivity screen = profile();
        screen.binding.profileImageStroke.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        File cropped = pickAndCrop(screen);
        // The view's tag holds the path of the image it shows, which is how the test confirms the
        // cropped file is displayed.
        assertEquals(cropped.getPath(), screen.binding.profileImageStroke.getTag());

        // A cropped file that can't be decoded shows no picture, and the screen stays.
        File broken = new File(MotorwayHumsafarApplication.filesDir, "broken.jpg");
        java.nio.file.Files.write(broken.toPath(), new byte[] {1, 2, 3});
        // Delivering an undecodable file as the output leaves the view's drawable holding a null
        // bitmap, and the screen does not close.
        screen.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("output", Uri.fromFile(broken)));
        assertNull(((BitmapDrawable) screen.binding.profileImageStroke.getDrawable()).getBitmap());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void saveChecksTheFormThenUploadsAndOpensHome() throws Exception {
        ProfileActivity screen = profile();
        // The email is checked before the vehicle number, so the email error appears first as a
        // snackbar. The empty vehicle number is then reported through a toast instead.
        screen.binding.emailEdit.setText("not-an-email");
        screen.binding.submitButton.performClick();
        assertSnackbar("Please valid email address.", screen);

        screen.binding.emailEdit.setText("amna@example.pk");
        screen.binding.regNumberEdit.setText("");
        screen.binding.submitButton.performClick();
        assertEquals("Please enter vehicle number", ShadowToast.getTextOfLatestToast());

        // A picked photo gives the save an image to upload.
        pickAndCrop(screen);
        screen.binding.nameEdit.setText("Amna Tariq");
        screen.binding.regNumberEdit.setText("4321");
        screen.binding.submitButton.performClick();
        // Saving finishes the screen asynchronously. The extra idle runs the work posted
        // afterwards, before the store and the started intent are read.
        waitUntil(screen::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        UserData user = SugarRecord.first(UserData.class);
        assertEquals("Amna Tariq", user.getName());
        assertEquals("amna@example.pk", user.getEmail());
        // The four fields are joined back with dashes, so the changed number gives
        // "LEA-2015-4321-B".
        assertEquals("LEA-2015-4321-B", user.getRegNo());
        // The uploaded image's stored URL begins with the API base taken from the HUMSAFAR_API_URL
        // environment variable, followed by images/profile-.
        assertTrue(user.getImage().startsWith(System.getenv("HUMSAFAR_API_URL") + "images/profile-"));
        assertEquals(SlidingHomeActivity.class.getName(), lastStarted(screen).getComponent().getClassName());
        // Saving the profile leaves the stored sign-in password as it was.
        assertStoredPassword("password1", screen);

        // The saved photo now opens full screen.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // With an image now saved, the tap starts the viewer with the image URL as its "url"
        // extra, not the chooser.
        again.binding.profileImageStroke.performClick();
        Intent show = shadowOf(again).getNextStartedActivity();
        assertEquals(user.getImage(), show.getStringExtra("url"));
        ShowImageActivity viewer = Robolectric.buildActivity(ShowImageActivity.class, show).setup().get();
        viewer.binding.backImage.performClick();
        assertTrue(viewer.isFinishing());
    }
}
