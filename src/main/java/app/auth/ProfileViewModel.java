/*
 * Sends a profile update and routes the reply back to a listener. ProfileUploadTask, an inner
 * AsyncTask, shows the shared progressDialog first. In the background it builds an optional
 * picture part from a file path kept in a view tag and enqueues updateProfile with the form fields
 * and tokens. The call carries request code 10110, so its reply comes back to this object's
 * onSuccess or onFailure. Those close the same dialog and then call listener.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.databinding.ProfileEditBinding;
import app.helper.ImageLoader;
import app.api.ApiCallback;
import app.api.ApiResponseListener;
import app.api.ApiClient;
import app.api.ApiListener;
import app.ui.util.AppConstants;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;

/**
 * Presenter for the profile edit screen. Replies from the server reach it through
 * ApiResponseListener, and only request code 10110 is forwarded to listener.
 */
public class ProfileViewModel implements ScreenPresenter, ApiResponseListener {

    public Context context;
    /**
     * vehicleNumber is sent as is in the upload and must be set by callers before the task runs.
     */
    public String errorText, vehicleNumber, imageUrl;
    /**
     * Created and shown by ProfileUploadTask, and dismissed by the reply callbacks.
     */
    public ProgressDialog progressDialog;
    public ImageCallback imageCallback;
    public ProfileEditBinding form;
    /**
     * Must be set before a 10110 reply arrives, because it is called without a null check.
     */
    public ProfileListener listener;


    public ProfileViewModel(Context context, ImageCallback imageCallback) {
        this.context = context;

        this.imageCallback = imageCallback;
        new androidx.databinding.ObservableInt(0);
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        dismissProgress();
        if (response.getRequestCode() == 10110) {
            // The cast assumes that a 10110 reply is a LoginResponse.
            listener.onProfileSaved((LoginResponse) response);
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        dismissProgress();
        if (response.getRequestCode() == 10110) {
            listener.onProfileError(response);
        }
    }

    public interface ProfileListener {
        void onProfileSaved(LoginResponse response);

        void onProfileError(ServerResponse response);

        void onMessage(String message);
    }

    public interface ImageCallback {
        void onImageClick(ImageView imageView);
    }

    /**
     * Inner, non-static class, so it reads form, context and progressDialog from the enclosing
     * view model; form must be bound before execute.
     */
    public class ProfileUploadTask extends AsyncTask<Void, Integer, Boolean> implements ApiListener {

        @Override
        public void onPreExecute() {
            // An existing dialog is reused, so repeated uploads configure and show a single
            // dialog.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setMessage("Updating your profile...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            if (!progressDialog.isShowing())
                progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... result) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            MultipartBody.Part filePart = null;
            // The picture is attached only when the image view's tag holds a file path; otherwise
            // filePart stays null and the update goes without a picture.
            if (form.profileImageStroke.getTag() != null) {
                String path = form.profileImageStroke.getTag().toString();

                if (path != null) {
                    File selected = new File(path);
                    // The file is wrapped with media type multipart/form-data and sent under the
                    // form field name profile_picture.
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), (selected));
                    filePart = MultipartBody.Part.createFormData("profile_picture", selected.getName(), body);
                }
            }
            ApiService services = new ApiClient(context).apiService;
            // enqueue returns at once; the real outcome arrives later through the ApiCallback as
            // request code 10110.
            services.updateProfile(AppUtils.getAuthHeaders(), ImageLoader.toRequestBody(AppConstants.API_KEY),
                    ImageLoader.toRequestBody(AppPreference.getString(context, "user_id")),
                    ImageLoader.toRequestBody(form.nameEdit.getText().toString().trim()),
                    ImageLoader.toRequestBody(form.emailEdit.getText().toString().trim()),
                    ImageLoader.toRequestBody(vehicleNumber),
                    ImageLoader.toRequestBody(FirebaseInstanceId.getInstance().getToken()),
                    ImageLoader.toRequestBody(AppUtils.getAccessToken()), filePart)
                    .enqueue(new ApiCallback<>(ProfileViewModel.this, 10110, context));
            // Always true, and onPostExecute does nothing with it; completion is signalled only by
            // the 10110 reply.
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

    } // end Asynctask

}
