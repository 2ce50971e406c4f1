/*
 * Opens the complaint screen for a signed-in traveller with stored boundaries and a location
 * inside one of them. It checks the form that is filled in from the user, the backend's types and
 * roads, and the matched zone. It also checks how picked pictures are accepted, and the order in
 * which submit validates the form before sending it and showing a success dialog that closes the
 * screen.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class ComplaintActivityTest extends AppTestCase {

    /** The complaint screen of a signed-in traveller, with a fix inside the Islamabad boundary. */
    private ComplaintActivity open() throws Exception {
        signedIn();
        storeBoundaries();
        ActivityController<ComplaintActivity> controller = Robolectric.buildActivity(ComplaintActivity.class);
        Location fix = new Location("gps");
        fix.setLatitude(33.6);
        fix.setLongitude(73.0);
        // The fix is handed to the activity before setup runs its lifecycle.
        controller.get().a(fix);
        ComplaintActivity screen = controller.setup().get();
        // The complaint types arrive from the backend on another thread, so the test waits for
        // them before using the form.
        waitUntil(() -> screen.types != null);
        return screen;
    }

    /**
     * The file is extended to the given length with setLength, so only its size is meaningful.
     */
    private static File picture(String name, int bytes) throws Exception {
        File file = new File(MotorwayHumsafarApplication.filesDir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    /** Taps an attachment area and hands back the picked file as the host would. */
    private static void attach(ComplaintActivity screen, File file) {
        ((View) screen.findViewById(R.id.tv_attachment).getParent()).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker's result is answered with a file URI, as the document picker would return it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void formIsFilledFromTheUserTypesAndRoadsAndTheZone() throws Exception {
        ComplaintActivity screen = open();
        assertEquals("Test Traveller", screen.binding.etName.getText().toString());
        // The phone field holds the number from newNumber.
        assertTrue(screen.binding.etPhone.getText().toString().matches("0300[0-9]{7}"));
        assertEquals(3, screen.binding.typeSpinner.getCount());
        assertEquals(3, screen.binding.roadSpinner.getCount());
        waitUntil(() -> screen.viewModel.selectedZone != null);
        assertEquals("111", screen.viewModel.selectedZone.getBeatId());
    }

    @Test
    public void picturesJoinTheStripOnceEachAndUnder2Mb() throws Exception {
        ComplaintActivity screen = open();
        File first = picture("first.jpg", 1000);
        attach(screen, first);
        attach(screen, picture("second.jpg", 2000));
        // The same file attached a second time is not added again.
        attach(screen, first);
        // 2048 * 1024 is 2,097,152 bytes, exactly 2 MB, and it is refused, which leaves two
        // pictures.
        attach(screen, picture("large.jpg", 2048 * 1024));

        assertEquals(2, screen.viewModel.pictures.size());
        assertEquals(View.VISIBLE, screen.binding.recyclerView.getVisibility());
        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
        assertSnackbar("Maximum allowed file size is 2 mb", screen);
    }

    @Test
    public void submitChecksTheFormThenSendsItWithThePictures() throws Exception {
        ComplaintActivity screen = open();
        attach(screen, picture("first.jpg", 1000));
        attach(screen, picture("second.jpg", 2000));
        // Thirteen zeros has the right length but is still refused as a CNIC.
        screen.binding.etCnic.setText("0000000000000");
        screen.binding.etFeedback.setText("The service area was closed.");
        screen.binding.tvRegBtn.performClick();
        assertSnackbar("Please enter valid CNIC number.", screen);

        screen.binding.etCnic.setText("3520212345671");
        // The chosen type is cleared so that the type check is reached.
        screen.viewModel.complaintType = null;
        screen.binding.tvRegBtn.performClick();
        assertSnackbar("Please select complaint type.", screen);

        // The spinner's listener is called directly with position 2 to select a type.
        screen.binding.typeSpinner.getOnItemSelectedListener().onItemSelected(screen.binding.typeSpinner, null, 2, 2);
        screen.binding.tvRegBtn.performClick();
        // The success dialog appears only after the backend answers.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog success = (MaterialDialog) ShadowDialog.getLatestDialog();
        TextView message = success.getCustomView().findViewById(R.id.tv_road_name);
        assertTrue(message.getText().toString().endsWith("has been submitted with 2 picture(s)."));

        View close = success.getCustomView().findViewById(R.id.iv_close);
        assertNotNull(close);
        close.performClick();
        // Idling the looper lets the dismissal run, and the screen finishes with it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
