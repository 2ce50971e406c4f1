/*
 * When the player reports a media time discontinuity, cancels the owning radio activity's progress
 * dialog if it is still showing. This is the same step the error listener takes on a failure.
 */
package pk.valletia.gov.motorwayhumsafar.listener;

import android.media.MediaPlayer;
import android.media.MediaTimestamp;

import pk.valletia.gov.motorwayhumsafar.activity.RadioActivity;

public class RadioTimeDiscontinuityListener implements MediaPlayer.OnMediaTimeDiscontinuityListener {

    public final RadioActivity.StreamPrepareTask owner;

    public RadioTimeDiscontinuityListener(RadioActivity.StreamPrepareTask owner) {
        this.owner = owner;
    }

    @Override
    public void onMediaTimeDiscontinuity(MediaPlayer mp, MediaTimestamp mts) {
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.cancel();
        }
    }
}
