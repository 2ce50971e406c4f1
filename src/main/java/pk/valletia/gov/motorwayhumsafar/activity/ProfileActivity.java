/*
 * Edits the signed-in user's profile and picture. onCreate binds the layout to a ProfileViewModel,
 * creates a FilePickerHelper and fills the fields from the first stored UserData. Tapping the
 * picture hands control to the picker helper. A picked file goes to CropperActivity under request
 * 100, and the cropped result is decoded, downsampled and rotated in setProfileImage. Request
 * codes 1 and 2 are passed back to the helper. A successful save rebuilds the stored session as
 * sign-in does, keeps the saved password digest, and opens the home screen.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.helper.ImageLoader;
import com.orm.SugarRecord;

import app.databinding.ProfileEditBinding;
import app.ui.util.AppLogger;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.ui.util.ExtraKey;
import app.ui.util.FilePickerHelper;
import app.auth.ProfileViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ProfileActivity extends MotorwayHumsafarActivity implements ProfileViewModel.ProfileListener, ProfileViewModel.ImageCallback, FilePickerHelper.FilePickerListener {
  public ProfileViewModel presenter;
  public ProfileEditBinding binding;
  public FilePickerHelper permissionHelper;

  public Context context;


    @Override
  public void onFilePicked(String imagePath, int imageSize, Uri imageUri) {
    // A null path means nothing usable was picked, so no crop is started. The cropper receives the
    // uri, not the path.
    if (imagePath != null) {
      Intent cropIntent = new Intent(this, CropperActivity.class);
      cropIntent.putExtra(ExtraKey.CROPPER_IMAGE.key, imageUri);
      startActivityForResult(cropIntent, 100);
    }
  }



  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 100 is the crop started in onFilePicked, and its result uri comes in the "output"
    // extra. Any result other than RESULT_OK, and any unknown request code, is ignored.
    if (resultCode == RESULT_OK && requestCode == 100) {
        if (data != null) {
            Uri uri = data.getParcelableExtra("output");
            setProfileImage(uri);
        }

    } else if (requestCode == 1 && resultCode == RESULT_OK) {
      if (permissionHelper == null) return;
      permissionHelper.handleActivityResult(this, requestCode, resultCode, data);
    } else if (requestCode == 2 && resultCode == RESULT_OK) {
      if (permissionHelper == null) return;
      permissionHelper.handleActivityResult(this, requestCode, resultCode, data);
    }
  }

  public void setupBinding() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
      presenter = new ProfileViewModel(this, this);
    presenter.listener = this;
    presenter.form = binding;
    binding.setViewModel(presenter);
    // The 2 passed here is one of the two request codes that onActivityResult hands back to this
    // helper.
    permissionHelper = new FilePickerHelper(this, null, this, 2);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initialize(savedInstanceState, this);
    context = this;
    setupBinding();
    loadUserData();
  }

  public void loadUserData() {
    UserData userData = SugarRecord.first(UserData.class);
    if (userData != null) {
      binding.nameEdit.setText(userData.getName());
      binding.mobileEdit.setText(AppUtils.getFormattedMobile(userData));
      binding.emailEdit.setText(userData.getEmail());


      // Same split as the e-challan screen. Four '-' separated parts fill all four fields, three
      // parts fill label, year and number, and any other count fills none of them.
      if (userData.getRegNo()!=null){
        String [] regNo=userData.getRegNo().split("-");

        if(regNo!=null&&regNo.length==4){
          binding.regLabelEdit.setText(regNo[0]);
          binding.regYearEdit.setText(regNo[1]);
          binding.regNumberEdit.setText(regNo[2]);
          binding.regAlphabetEdit.setText(regNo[3]);
        }
        else if(regNo!=null&&regNo.length==3){
          binding.regLabelEdit.setText(regNo[0]);
          binding.regYearEdit.setText(regNo[1]);
          binding.regNumberEdit.setText(regNo[2]);
        }
      }

      // The mobile number is shown but cannot be edited.
      binding.mobileEdit.setEnabled(false);

        binding.profileImageStroke.setBorderColor(getResources().getColor(R.color.colorPrimary));
        binding.profileImageStroke.setBorderWidth((int) getResources().getDimension(R.dimen._1sdp));

      // The stored image address goes to the view model as well as being loaded into the picture
      // view.
      presenter.imageUrl = userData.getImage();

      ImageLoader.load(binding.profileImageStroke,userData.getImage());
    }
  }

  public void setProfileImage(Uri imageUri) {
    // The path is stored as the view's tag and the uri is shown directly. The decoded bitmap set
    // at the end then replaces that image.
    binding.profileImageStroke.requestFocus();
    binding.profileImageStroke.setTag(imageUri.getPath());

    binding.profileImageStroke.setImageURI(imageUri);
    ImageView imageView = binding.profileImageStroke;
    String path = imageUri.getPath();
    Bitmap bitmap = null;
    if (path != null) {
      File file = new File(path);
      // decode a downsampled copy, halving while both sides stay at least 400px
      Bitmap sampledBitmap;
      try {
        BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixels are allocated. The file is then
        // opened again for the real decode.
        boundsOptions.inJustDecodeBounds = true;
        try (FileInputStream boundsStream = new FileInputStream(file)) {
          BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
        }
        int width = boundsOptions.outWidth;
        int height = boundsOptions.outHeight;
        int sampleSize = 1;
        // For example, a 3000×2000 image halves to 1500×1000 (sample 2) and then to 750×500
        // (sample 4). Halving again would give 375×250, below 400, so inSampleSize ends at 4.
        while (width / 2 >= 400 && height / 2 >= 400) {
          width /= 2;
          height /= 2;
          sampleSize *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        try (FileInputStream decodeStream = new FileInputStream(file)) {
          sampledBitmap = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
        }
      } catch (IOException e) {
        AppLogger.logException("AppUtil", e);
        sampledBitmap = null;
      } catch (OutOfMemoryError e) {
        AppLogger.logError("DebugHelper", "Error = " + e.toString());
        e.printStackTrace();
        sampledBitmap = null;
      }
      // rotate according to the EXIF orientation; a picture that can't be decoded shows nothing,
      // and one whose EXIF can't be read is shown as decoded
      bitmap = sampledBitmap;
      URI fileUri = file.toURI();
      try {
        // Only EXIF orientation 6, meaning rotated 90° clockwise, adds a rotation. Every other
        // value, including the default 1 when the tag is missing, keeps the identity matrix.
        int orientation = new ExifInterface(fileUri.getPath()).getAttributeInt("Orientation", 1);
        Matrix matrix = new Matrix();
        if (orientation == 6) {
          matrix.postRotate(90.0F);
        }
        if (sampledBitmap != null)
          bitmap = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.getWidth(), sampledBitmap.getHeight(), matrix, true);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    imageView.setImageBitmap(bitmap);
  }

  @Override
  public void onImageClick(ImageView imageView) {
    // Picture taps are passed to the picker helper created in setupBinding.
    permissionHelper.methodRequiresPermission();
  }

  @Override
  public void onMessage(String message) {
    AppUtils.showSnackbar(binding.rootLayout, message);
  }

  @Override
  public void onProfileSaved(LoginResponse response) {
    // A "200" without user data is reported as a server error, because the next branch
    // dereferences getUserData.
    if (response.getCode().equalsIgnoreCase("200") && null == response.getUserData()) {
      presenter.dismissProgress();
      onMessage("Server error. Please try again");
    } else if (response.getCode().equalsIgnoreCase("200")) {
      // The password digest is read before logout and written back after it, so the saved value
      // survives the call. The remaining writes mirror sign-in.
      String password = AppPreference.getString(context, "user_password");
      AppUtils.logout(this);

      AppPreference.putString(context, password, "user_password");
      AppPreference.putBoolean(context, true, "user_login");
      AppPreference.putString(context, response.getUserData().getName(), "name");
      AppPreference.putString(context, response.getUserData().getAccessToken(), "user_access_token");
      AppPreference.putString(context, response.getUserData().getHuId(), "user_id");

      SugarRecord.saveInTx(response.getUserData().getHelpCategory());
      response.getUserData().save();
        presenter.dismissProgress();
      ImageLoader.startActivity(this, SlidingHomeActivity.class, true);
    } else {
      presenter.dismissProgress();
      onMessage(response.getMessage());
    }
  }

  @Override
  public void onProfileError(ServerResponse response) {
    onMessage(response.getMessage());
  }
}
