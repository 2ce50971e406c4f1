/*
 * Covers the two radio screens, built on Robolectric's ShadowMediaPlayer. The first screen keeps
 * its player and a "stream pending" flag in static fields of the application, so every
 * RadioActivity instance shares them and freshRadio resets them before each test. Play shows a
 * progress dialog while the stream prepares and turns the label to "Stop". Stop, a cancel, a
 * prepare failure, an error or the end of the stream each bring back "Play" and mark the stream
 * pending again. Several tests replace the AsyncTask executor so preparation runs only when the
 * test chooses. The second screen disables its button while playing and reports results by toast.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import motorway.humsafar.app.core.util.AppConfig;
import pk.valletia.gov.motorwayhumsafar.AppTestCase;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class RadioActivityTest extends AppTestCase {

    /** The radio's player, and whether its stream waits to be prepared, are kept per process. */
    @Before
    public void freshRadio() {
        // Without this reset, a player or flag left by an earlier test would carry into the next
        // one.
        MotorwayHumsafarApplication.mediaPlayer = null;
        MotorwayHumsafarApplication.radioStreamPending = true;
    }

    @Test
    public void playPreparesTheStreamFromTheSettingAndStopResets() {
        // Registers the configured stream with a 60000 ms duration and no preparation delay, so it
        // prepares at once and would end after 60 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.streamLink), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RadioActivity screen = Robolectric.buildActivity(RadioActivity.class).setup().get();
        screen.playLabel.performClick();
        assertTrue(screen.progressDialog.isShowing());
        // Preparation completes asynchronously, so the test polls until the shared player reports
        // playing.
        waitUntil(() -> screen.mediaPlayer.isPlaying());
        assertEquals("Stop", screen.playLabel.getText().toString());
        assertFalse(screen.progressDialog.isShowing());
        // A prepared stream clears the shared pending flag, and stopping sets it again so the next
        // Play prepares afresh.
        assertFalse(MotorwayHumsafarApplication.radioStreamPending);

        screen.playLabel.performClick();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals("Play", screen.playLabel.getText().toString());
        assertTrue(MotorwayHumsafarApplication.radioStreamPending);
    }

    @Test
    public void cancelWhilePreparingLeavesPlayAndTheNextPlayStarts() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.streamLink), new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<Runnable> preparing = new ArrayList<>();
        // Each AsyncTask runnable is collected into preparing instead of run, so the test can
        // press Cancel while preparation has not yet happened.
        ShadowPausedAsyncTask.overrideExecutor(preparing::add);
        RadioActivity screen = Robolectric.buildActivity(RadioActivity.class).setup().get();
        screen.playLabel.performClick();
        screen.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the held preparation after the cancel must not start playback.
        preparing.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.mediaPlayer.isPlaying());
        assertEquals("Play", screen.playLabel.getText().toString());

        screen.playLabel.performClick();
        // The second Play queued a new task. Index 0 is that task, because the first one was
        // already removed.
        preparing.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void aStreamThatCannotBePreparedLeavesPlay() {
        // addException makes setting this data source throw the IOException, so preparation fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AppConfig.streamLink), new IOException("unreachable"));
        List<Runnable> preparing = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(preparing::add);
        RadioActivity screen = Robolectric.buildActivity(RadioActivity.class).setup().get();
        screen.playLabel.performClick();
        preparing.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.progressDialog.isShowing());
        assertEquals("Play", screen.playLabel.getText().toString());
        // After a failed prepare, the instance flag, not just the static one, marks the stream as
        // still pending.
        assertTrue(screen.streamPending);
    }

    @Test
    public void anErrorOrTheEndOfTheStreamResetsTheButton() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.streamLink), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RadioActivity screen = Robolectric.buildActivity(RadioActivity.class).setup().get();
        screen.playLabel.performClick();
        waitUntil(() -> screen.mediaPlayer.isPlaying());
        // Firing the player's error listener must reset the label and mark the stream pending,
        // just as stopping does.
        shadowOf(screen.mediaPlayer).invokeErrorListener(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Play", screen.playLabel.getText().toString());
        assertTrue(screen.streamPending);
    }

    @Test
    public void afterTheStreamEndsARadioScreenOpenedAgainPlays() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.streamLink), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<RadioActivity> first = Robolectric.buildActivity(RadioActivity.class).setup();
        // EMULATE makes calls made in an invalid player state behave like the real player rather
        // than throw. The player is reused after the stream ends.
        shadowOf(first.get().mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        first.get().playLabel.performClick();
        waitUntil(() -> first.get().mediaPlayer.isPlaying());
        // Advancing 61 s passes the registered 60 s duration, so the completion callback fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Play", first.get().playLabel.getText().toString());
        // Destroying the first screen leaves the shared player behind. The second screen must
        // still prepare and play from it.
        first.pause().stop().destroy();

        RadioActivity again = Robolectric.buildActivity(RadioActivity.class).setup().get();
        again.playLabel.performClick();
        waitUntil(() -> again.mediaPlayer.isPlaying());
        assertEquals("Stop", again.playLabel.getText().toString());
    }

    @Test
    public void theSecondRadioScreenPlaysWhenStarted() {
        // The second screen uses its own stream address, registered here with a 1000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://www.fmdil.com/radiocast/"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        NewRadioActivity screen = Robolectric.buildActivity(NewRadioActivity.class).setup().get();
        Button play = screen.findViewById(R.id.btn_play);
        play.performClick();
        // The button stays disabled while the stream plays, and only completion enables it again.
        assertFalse(play.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Playing", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.mediaPlayer).invokeCompletionListener();
        assertTrue(play.isEnabled());
    }

    @Test
    public void theSecondRadioScreenSaysWhenTheStreamCannotBeOpened() {
        // When the source cannot be opened, the screen shows a toast and leaves the button
        // enabled, so the user can try again.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://www.fmdil.com/radiocast/"), new IOException("unreachable"));
        NewRadioActivity screen = Robolectric.buildActivity(NewRadioActivity.class).setup().get();
        Button play = screen.findViewById(R.id.btn_play);
        play.performClick();
        assertEquals("Unable to play the radio", ShadowToast.getTextOfLatestToast());
        assertTrue(play.isEnabled());
    }
}
