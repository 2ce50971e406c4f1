/*
 * Plays a live audio stream from a fixed address when the Play button is pressed. Each press
 * disables the button, releases any earlier MediaPlayer and prepares a new one asynchronously, and
 * playback starts in onPrepared. A failure during setup or while streaming goes to one error
 * listener, which shows a toast and re-enables the button. The completion listener does the same
 * when the stream ends. onDestroy releases the last player.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import pk.valletia.gov.motorwayhumsafar.R;

public class NewRadioActivity extends AppCompatActivity {


    public Button playButton;
    public MediaPlayer mediaPlayer;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_radio);
        context = getApplicationContext();
        LinearLayout rootLayout = findViewById(R.id.root_layout);
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button stops repeated taps while a stream is being prepared. Only
                // the error and completion listeners turn it back on.
                playButton.setEnabled(false);
                // The player of an earlier Play is released before the next one is made.
                if (mediaPlayer != null)
                    mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // A stream that can't be opened or prepared is reported, and Play is offered again.
                final MediaPlayer.OnErrorListener failed = new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Toast.makeText(context, "Unable to play the radio", Toast.LENGTH_SHORT).show();
                        playButton.setEnabled(true);
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener.
                        return true;
                    }
                };
                mediaPlayer.setOnErrorListener(failed);
                try {
                    mediaPlayer.setDataSource("http://www.fmdil.com/radiocast/");
                    // The stream is prepared off the main thread and plays once it is ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            Toast.makeText(context, "Playing", Toast.LENGTH_SHORT).show();
                        }
                    });
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    failed.onError(mediaPlayer, 0, 0);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    failed.onError(mediaPlayer, 0, 0);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    failed.onError(mediaPlayer, 0, 0);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    failed.onError(mediaPlayer, 0, 0);
                }
                // Registered after prepareAsync. It fires when playback ends and re-enables Play.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Toast.makeText(context, "End", Toast.LENGTH_SHORT).show();
                        playButton.setEnabled(true);
                    }
                });

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player when the screen is destroyed stops the stream along with the
        // screen.
        if (mediaPlayer != null)
            mediaPlayer.release();
    }
 

 

}
