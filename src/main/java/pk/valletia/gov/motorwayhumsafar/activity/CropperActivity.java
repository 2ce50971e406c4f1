/*
 * Launches the crop library's CropImageActivity on a source URI passed in the starting intent and
 * asks for a square crop written to a new JPEG in the app files directory. When the crop activity
 * returns, this activity finishes and passes its result intent to its own caller, so callers read
 * the cropped file from that intent.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import app.ui.util.ExtraKey;

import java.io.File;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;

public class CropperActivity extends Activity {

  public ImageView resultImage;
  public Uri sourceUri;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_crop);
    initViews();
    cropImage();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent result) {
    // Any non-OK result, crop errors included, is returned to the caller as RESULT_CANCELED with
    // the crop data intent attached.
    if (RESULT_OK != resultCode) {
      setResult(Activity.RESULT_CANCELED, result);
      finish();
      return;
    }
    switch (requestCode) {
      case Crop.REQUEST_CROP: {
        if (Activity.RESULT_OK == resultCode) {
          setResult(Activity.RESULT_OK, result);
          finish();
        } else if (resultCode == Crop.RESULT_ERROR) {
          Toast.makeText(this, ((Throwable) result.getSerializableExtra("error")).getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  public void initViews() {
    resultImage = findViewById(R.id.result_image);
  }

  public void cropImage() {
    if (getIntent() != null) {
      // Without a starting intent or source URI nothing is started, and the activity stays open
      // showing an empty image view.
      sourceUri = getIntent().getParcelableExtra(ExtraKey.CROPPER_IMAGE.key);

      if (sourceUri != null) {
        resultImage.setImageDrawable(null);
        // The millisecond timestamp gives each crop its own file name, for example cropped_
        // followed by the time and .jpg.
        Uri destination = Uri.fromFile(new File(MotorwayHumsafarApplication.filesDir, "cropped_" + System.currentTimeMillis() + ".jpg"));
        
        Intent intent = new Intent();
        intent.setData(sourceUri);
        // The output extra names the file to write, and aspect values 1 and 1 ask for a square
        // crop.
        intent.putExtra("output", destination);
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        intent.setClass(this, CropImageActivity.class);
        
        startActivityForResult(intent, Crop.REQUEST_CROP);
      }
    }
  }
}
