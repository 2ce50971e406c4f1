/*
 * On a MediaPlayer error, cancels the owning activity's progress dialog if it is showing. It then
 * returns false, which tells MediaPlayer the error was not handled, so the completion listener
 * runs as well.
 */
package pk.valletia.gov.motorwayhumsafar.listener;

import android.media.MediaPlayer;

import pk.valletia.gov.motorwayhumsafar.activity.RadioActivity;

public class RadioErrorListener implements MediaPlayer.OnErrorListener {

    public final RadioActivity.StreamPrepareTask owner;

    public RadioErrorListener(RadioActivity.StreamPrepareTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (owner.activity.progressDialog.isShowing()) {
            owner.activity.progressDialog.cancel();
        }
        return false;
    }
}
