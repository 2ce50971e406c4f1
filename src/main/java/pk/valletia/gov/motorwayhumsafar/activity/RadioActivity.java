/*
 * Plays a radio stream from AppConfig.streamLink through one MediaPlayer kept in
 * MotorwayHumsafarApplication, so playback outlives this screen and a later instance picks up the
 * same player. Tapping the tv_play label calls togglePlayback. On Play it either runs
 * StreamPrepareTask to prepare the stream off the UI thread or starts an already prepared player;
 * on Stop it stops and resets the player. The static radioStreamPending flag, mirrored in
 * streamPending, records whether the player must be prepared again before the next start, while
 * playing tracks what the label shows.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import pk.valletia.gov.motorwayhumsafar.listener.RadioCompletionListener;
import pk.valletia.gov.motorwayhumsafar.listener.RadioErrorListener;
import pk.valletia.gov.motorwayhumsafar.listener.RadioTimeDiscontinuityListener;

import motorway.humsafar.app.core.util.AppConfig;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class RadioActivity extends MotorwayHumsafarActivity implements View.OnClickListener {

    /**
     * Same object as MotorwayHumsafarApplication.mediaPlayer once initViews has run.
     */
    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;
    public TextView playLabel;
    public SpinKitView spinKit;
    /**
     * True from a Play tap until Stop, Cancel or a failed prepare; onPostExecute starts the stream
     * only while it is still true.
     */
    public boolean playing;
    // true while the stream still has to be prepared before it can be started
    public boolean streamPending = true;

    public void initViews() {

        progressDialog = new ProgressDialog(this);
        playLabel = findViewById(R.id.tv_play);
        spinKit = findViewById(R.id.spin_kit);
        playLabel.setOnClickListener(this);
        // Reuses the shared player if one exists, otherwise creates one and stores it back so
        // later instances find the same player.
        mediaPlayer = MotorwayHumsafarApplication.mediaPlayer;

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            MotorwayHumsafarApplication.mediaPlayer = mediaPlayer;
        }

        // Taken from the shared flag, so a player already prepared by an earlier instance is
        // started directly instead of being given its data source again.
        streamPending = MotorwayHumsafarApplication.radioStreamPending;

        AudioAttributes attr = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        mediaPlayer.setAudioAttributes(attr);
    }

    public void setSpinnerVisible(boolean visible) {

        spinKit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_play:
                togglePlayback();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        initViews();
        syncPlayerState();
    }

    @Override
    public void onResume() {

        // Runs after onCreate in the lifecycle; when the shared player is already playing, the
        // screen adopts that state so the next tap stops it rather than preparing again. Otherwise
        // streamPending is cleared only when the shared flag says the player is still prepared.
        if (MotorwayHumsafarApplication.mediaPlayer.isPlaying()) {
            playLabel.setText("Stop");
            setSpinnerVisible(true);
            streamPending = false;
            playing = true;
        } else if (!MotorwayHumsafarApplication.radioStreamPending)
            streamPending = false;
        super.onResume();
    }

    /**
     * Only adjusts the label and spinner; the playing flag itself is set in onResume.
     */
    public void syncPlayerState() {
        if (mediaPlayer.isPlaying()) {
            playLabel.setText("Stop");
            setSpinnerVisible(true);
        }

    }

    public void togglePlayback() {
        if (!playing) {
            playLabel.setText("Stop");
            setSpinnerVisible(true);
            // A pending stream goes through StreamPrepareTask, which sets the data source and
            // prepares; a prepared player that is not playing is simply started.
            if (streamPending) {
                StreamPrepareTask streamPrepareTask = new StreamPrepareTask();
                streamPrepareTask.execute(AppConfig.streamLink);
            } else if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            playing = true;
        } else {
            playLabel.setText("Play");
            setSpinnerVisible(false);
            // The player is touched only when it is actually playing; during a prepare only the
            // flag, label and spinner change, and onPostExecute then resets the player.
            if (mediaPlayer.isPlaying()) {
                // reset returns the player to its idle state, where it needs setDataSource and
                // prepare again, so both flags are raised to force a new prepare on the next Play.
                MotorwayHumsafarApplication.radioStreamPending = true;
                streamPending = true;
                playing = false;
                playLabel.setText("Play");
                setSpinnerVisible(false);
                mediaPlayer.stop();
                mediaPlayer.reset();
            }
            playing = false;
        }
    }

    /**
     * Prepares the stream on a background thread, because prepare blocks until the network source
     * is ready, and reports success as a Boolean.
     */
    public class StreamPrepareTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Outer activity, reachable from the task object that the player listeners receive.
         */
        public final RadioActivity activity = RadioActivity.this;

        @Override
        public Boolean doInBackground(String... strings) {
            // Any exception from setDataSource or prepare leaves this false, which onPostExecute
            // turns into a reset and the Play label.
            Boolean result = false;
            try {
                mediaPlayer.setDataSource(strings[0]);
                // The listeners are built with this task, so their callbacks can reach the
                // activity through it.
                mediaPlayer.setOnCompletionListener(new RadioCompletionListener(this));
                mediaPlayer.setOnMediaTimeDiscontinuityListener(new RadioTimeDiscontinuityListener(this));
                mediaPlayer.setOnErrorListener(new RadioErrorListener(this));
                mediaPlayer.prepare();
                result = true;
            } catch (Exception ex) {
                if (progressDialog.isShowing())
                    progressDialog.cancel();
            }
            return result;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Back presses cannot close the dialog; its Cancel button is the only way out while
            // preparing.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Playing radio...");
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (progressDialog.isShowing()) {
                        // Here playing is still true, so togglePlayback takes its Stop branch and
                        // clears it; the task keeps running and onPostExecute then sees playing
                        // false and resets the player.
                        togglePlayback();
                        progressDialog.dismiss();
                    }
                }
            });
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (progressDialog.isShowing())
                progressDialog.cancel();
            try {
                // The stream starts only if it was prepared and Play still stands; after a failure
                // or a Cancel the player is reset, so the next Play prepares it again.
                if (mediaPlayer != null && aBoolean && playing) {
                    mediaPlayer.start();
                    streamPending = false;
                    MotorwayHumsafarApplication.radioStreamPending = false;
                } else if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    playing = false;
                    playLabel.setText("Play");
                    setSpinnerVisible(false);
                }
            } catch (NullPointerException ex) {
            }
        }
    }
}
