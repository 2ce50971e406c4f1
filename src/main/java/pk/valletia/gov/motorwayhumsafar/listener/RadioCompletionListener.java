/*
 * When the stream's MediaPlayer finishes, puts the owning radio activity back into a stopped
 * state. It marks a stream as pending on the activity and application-wide, clears playing,
 * relabels the control Play and hides the spinner. It then stops and resets the player, which must
 * be set up again before the next play.
 */
package pk.valletia.gov.motorwayhumsafar.listener;

import android.media.MediaPlayer;

import pk.valletia.gov.motorwayhumsafar.activity.RadioActivity;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class RadioCompletionListener implements MediaPlayer.OnCompletionListener {

    public final RadioActivity.StreamPrepareTask owner;

    public RadioCompletionListener(RadioActivity.StreamPrepareTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        owner.activity.streamPending = true;
        MotorwayHumsafarApplication.radioStreamPending = true;
        owner.activity.playing = false;
        owner.activity.playLabel.setText("Play");
        owner.activity.setSpinnerVisible(false);
        mediaPlayer.stop();
        mediaPlayer.reset();
    }
}
