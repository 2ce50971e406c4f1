/*
 * Holds the complaint screen's state: bound views, the chosen type, road and zone, the attached
 * pictures and one shared progress dialog. loadComplaintTypes starts BoundaryFinder to fill
 * boundaries and selectedZone, then requests the type list. validateAndSubmit checks the fields in
 * order and, if they pass, starts FeedbackTask, which builds a multipart request and enqueues it.
 * Every ApiCallback carries a request code that onSuccess uses to route the reply. views and
 * listener are read without null checks, so the caller must set both before either flow runs.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiCallback;
import app.api.ApiResponseListener;
import app.api.ApiClient;
import app.api.ApiListener;
import app.databinding.ComplaintFormBinding;
import app.task.CallbackTask;
import app.ui.util.AppConstants;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.helper.ImageLoader;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.api.response.complainttype.Types;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;

/**
 * Presenter for the complaint screen. It loads complaint types, validates the form and submits it
 * with up to five pictures. Both requests report back through onSuccess or onFailure.
 */
public class ComplaintForm implements ScreenPresenter, ApiResponseListener {
    /**
     * Must be an Activity, because hideKeyboard casts it. A MotorwayHumsafarActivity also supplies
     * the location.
     */
    public Context context;
    public ComplaintFormBinding views;
    public ComplaintCallback listener;
    /**
     * Null entries are skipped when building the upload, and only the first five non-null files
     * become parts.
     */
    public ArrayList<File> pictures;
    /**
     * Created lazily by showProgress and reused for both requests. It is non-cancelable, so it
     * stays up until onSuccess or onFailure dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * complaintType and selectedRoad are set by the screen, and validateAndSubmit refuses to
     * submit while either is null.
     */
    public Types complaintType;
    public RoadsModel selectedRoad;
    /**
     * Written by BoundaryFinder when a boundary contains the location. While it is null, the zone,
     * sector and beat ids are left out of the submission.
     */
    public Boundaries selectedZone= null;
    public List<Boundaries> boundaries = null;

    public ComplaintForm(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
        this.pictures = new ArrayList<>();
    }

    /**
     * Failures for either request code land here. The dialog is dismissed first so the
     * non-cancelable spinner does not keep blocking the screen.
     */
    @Override
    public void onFailure(ServerResponse response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        listener.showError(response);
    }

    /**
     * The boundary task is not awaited. The types request is sent right after the task is started,
     * so the two run independently.
     */
    public void loadComplaintTypes() {
        CallbackTask task = new CallbackTask(new BoundaryFinder(this));
        task.execute();

        // The cast requires context to be an Activity.
        AppUtils.hideKeyboard((Activity) context);
        showProgress("Getting information...", 100);

        ApiClient client = new ApiClient(context);
        client.apiService.complainType(AppUtils.getAuthHeaders(), AppUtils.getRequestParams(context, false), FirebaseInstanceId.getInstance().getToken(), AppUtils.getAccessToken())
                .enqueue(new ApiCallback<>(this, 10017, context));
    }

    // 10016: complaint submission, 10017: complaint types
    @Override
    public void onSuccess(ServerResponse response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A reply whose code is not "200" is treated as a server-side refusal and shown through
        // showMessage, not showError.
        if (response.getRequestCode() == 10016) {
            if (response.getCode().equalsIgnoreCase("200")) {
                listener.onFeedbackSubmitted(response);
            } else {
                listener.showMessage(response.getMessage());
            }
        }

        if (response.getRequestCode() == 10017) {
            if (response.getCode().equalsIgnoreCase("200")) {
                listener.onComplaintTypesLoaded(response);
            } else {
                listener.showMessage(response.getMessage());
            }
        }
    }

    /**
     * One dialog is reused across calls, and only its text and settings are updated. show is
     * skipped while it is already visible, so a second request does not stack a second dialog.
     */
    public final void showProgress(String message, int size) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }

        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(size);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void validateAndSubmit(View view) {
        String fullName = views.etName.getText().toString();
        String phone = views.etPhone.getText().toString();
        String feedback = views.etFeedback.getText().toString();
        String cnic = views.etCnic.getText().toString();

        // A CNIC made only of zeros is rejected; its dashes and spaces are not counted
        String cnicDigits = cnic.replaceAll("[- ]", "");
        String[] cnicChars = new String[cnicDigits.length()];
        for (int i = 0; i < cnicDigits.length(); i++) {
            cnicChars[i] = String.valueOf(cnicDigits.charAt(i));
        }
        int zeroCount = 0;
        for (String cnicChar : cnicChars) {
            if (cnicChar.equals("0")) {
                zeroCount++;
            }
        }
        boolean cnicNotAllZeros = zeroCount != cnicChars.length;

        // The checks stop at the first failure, so one tap shows at most one message.
        boolean cancel = false;
        View focusView = null;
        // Spaces are removed before measuring, so a name made only of spaces is rejected.
        if (fullName.replace(" ", "").length() <= 0) {
            String message = "Please enter full name.";
            listener.showMessage(message);
            views.etName.setError(message);
            focusView = views.etName;
            cancel = true;
        } else if (phone.replace(" ", "").length() < 11) {
            String message = "Please enter valid mobile number.";
            listener.showMessage(message);
            views.etPhone.setError(message);
            focusView = views.etPhone;
            cancel = true;
        } else if (!(cnic.equalsIgnoreCase("") || (cnic.replace(" ", "").length() >= 13) && cnicNotAllZeros)) {
            String message = "Please enter valid CNIC number.";
            listener.showMessage(message);
            views.etCnic.setError(message);
            focusView = views.etCnic;
            cancel = true;
        } else if (feedback.replace(" ", "").length() <= 0) {
            focusView = views.etFeedback;
            String message = "Please enter message.";
            listener.showMessage(message);
            views.etFeedback.setError(message);
            cancel = true;
        } else if (this.complaintType == null) {
            String message = "Please select complaint type.";
            listener.showMessage(message);
            cancel = true;
        } else if (this.selectedRoad == null) {
            String message = "Please select road.";
            listener.showMessage(message);
            cancel = true;
        } else if (!ImageLoader.isNetworkAvailable(this.context)) {
            String message = "No network available, please check your WiFi or data connection";
            listener.showMessage(message);
            cancel = true;
        }

        if (cancel) {
            // Focus the first form field with an error, if any.
            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            // The task receives the form's live pictures list itself, not a copy.
            FeedbackTask task = new FeedbackTask(this.pictures);
            task.execute();
        }
    }

    /**
     * As an inner class, the task reads the enclosing form's views, complaintType, selectedRoad,
     * selectedZone and context when doInBackground runs, not when the task is created.
     */
    public class FeedbackTask extends AsyncTask<Void, Integer, Boolean> implements ApiListener {
        public long totalSize = 0;
        public ArrayList<File> files;

        public FeedbackTask(ArrayList<File> files) {
            super();
            this.files = files;
            // Shown in the constructor, on the thread that creates the task, so the spinner
            // appears before the background work starts.
            showProgress("Submitting feedback...", 100);
        }

        /**
         * The dialog is not dismissed here. It stays up until the enqueued request answers through
         * onSuccess or onFailure.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
        }

        @Override
        public Boolean doInBackground(Void... params) {
            totalSize = 0;
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();

            StrictMode.setThreadPolicy(policy);
            // Add image data
            MultipartBody.Part body1 = null;
            MultipartBody.Part body2 = null;
            MultipartBody.Part body3 = null;
            MultipartBody.Part body4 = null;
            MultipartBody.Part body5 = null;

            if (this.files != null && this.files.size() > 0) {
                // limit counts only non-null files, so nulls leave no gaps. With [a, null, b], a
                // becomes pictures[0] and b becomes pictures[1]. Files after the fifth non-null
                // one are still added to totalSize but get no part.
                for (int i = 0, limit = 0; (i < this.files.size()); i++) {
                    if (this.files.get(i) != null) {
                        totalSize = totalSize + this.files.get(i).length();
                        // Every file is sent with the multipart/form-data media type, whatever its
                        // actual image type.
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                        if (limit == 0) {
                            body1 = MultipartBody.Part.createFormData("pictures[" + 0 + "]", files.get(i).getName(), fileBody);
                        } else if (limit == 1) {
                            body2 = MultipartBody.Part.createFormData("pictures[" + 1 + "]", files.get(i).getName(), fileBody);
                        } else if (limit == 2) {
                            body3 = MultipartBody.Part.createFormData("pictures[" + 2 + "]", files.get(i).getName(), fileBody);
                        } else if (limit == 3) {
                            body4 = MultipartBody.Part.createFormData("pictures[" + 3 + "]", files.get(i).getName(), fileBody);
                        } else if (limit == 4) {
                            body5 = MultipartBody.Part.createFormData("pictures[" + 4 + "]", files.get(i).getName(), fileBody);
                        }
                        limit++;
                    }
                }
            }

            AppUtils.hideKeyboard((Activity) context);
            ApiClient client = new ApiClient(context);
            ApiService apiService = client.apiService;
            Map headers = AppUtils.getAuthHeaders();
            Map requestParams = new HashMap<>();
            requestParams.put("version_name", ImageLoader.toRequestBody("1.1.1"));
            requestParams.put("version_code", ImageLoader.toRequestBody("6"));
            requestParams.put("device_type", ImageLoader.toRequestBody("android"));
            // A missing token is sent as an empty body, so device_token is always present in the
            // map.
            requestParams.put("device_token",
                    FirebaseInstanceId.getInstance().getToken() != null ? ImageLoader.toRequestBody(FirebaseInstanceId.getInstance().getToken()) : ImageLoader.toRequestBody(""));
            requestParams.put("key", ImageLoader.toRequestBody(AppConstants.API_KEY));
            // Latitude and longitude are added only for a MotorwayHumsafarActivity that has a
            // known location. Otherwise the request omits both keys.
            if (context instanceof MotorwayHumsafarActivity) {
                MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity) context;
                if (activity != null) {
                    LatLng location = activity.getLastLatLng();
                    if (location != null) {
                        requestParams.put("latitude", ImageLoader.toRequestBody("" + location.latitude));
                        requestParams.put("longitude", ImageLoader.toRequestBody("" + location.longitude));
                    }
                }
            }
            requestParams.put("user_id", ImageLoader.toRequestBody(AppPreference.getString(context, "user_id")));
            requestParams.put("access_token", ImageLoader.toRequestBody(AppUtils.getAccessToken()));
            requestParams.put("name", ImageLoader.toRequestBody(views.etName.getText().toString()));
            requestParams.put("cell_number", ImageLoader.toRequestBody(views.etPhone.getText().toString()));
            requestParams.put("cnic", ImageLoader.toRequestBody(views.etCnic.getText().toString()));
            requestParams.put("feedback", ImageLoader.toRequestBody(views.etFeedback.getText().toString()));
            // validateAndSubmit checked complaintType and selectedRoad for null before starting
            // this task.
            requestParams.put("complain_type_id", ImageLoader.toRequestBody(complaintType.getId()));
            requestParams.put("road_id", ImageLoader.toRequestBody(selectedRoad.getRoadId()));
            // The three ids come from the same boundary, so they are sent together or not at all.
            if (selectedZone != null) {
                requestParams.put("zone_id", ImageLoader.toRequestBody(selectedZone.getZoneId()));
                requestParams.put("sector_id", ImageLoader.toRequestBody(selectedZone.getSectorId()));
                requestParams.put("beat_id", ImageLoader.toRequestBody(selectedZone.getBeatId()));
            }
            // The five parts keep their slot order, and unused slots stay null. Request code 10016
            // routes the reply to onFeedbackSubmitted or showMessage.
            apiService.submitComplaint(headers, requestParams, body1, body2, body3, body4, body5)
                    .enqueue(new ApiCallback<>(ComplaintForm.this, 10016, context));
            // Returns true once the request is enqueued. The upload's outcome arrives through the
            // callback, not through this result.
            return true;
        }
    }

    /**
     * Screen-side callbacks, called from onSuccess and onFailure.
     */
    public interface ComplaintCallback {
        void onComplaintTypesLoaded(ServerResponse response);

        void onFeedbackSubmitted(ServerResponse response);

        /**
         * Receives validation messages and any server reply whose code is not "200".
         */
        void showMessage(String message);

        /**
         * Receives only what onFailure passes on, after the dialog is dismissed.
         */
        void showError(ServerResponse response);
    }
}
