/*
 * Dismisses the progress dialog when an API call finishes and passes every failure, whatever its
 * request code, to the ResponseListener; successes are not forwarded. The listener must be set
 * before a failure arrives, while progressDialog may stay null.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiResponseListener;
import app.databinding.ProfileUpdateBindingBase;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

public class LoginResponseHandler implements ScreenPresenter, ApiResponseListener {

    public ProgressDialog progressDialog;
    public ResponseListener listener;

    public LoginResponseHandler(Context context) {
        new androidx.databinding.ObservableInt(0);
    }

    public void onFormLoaded(ProfileUpdateBindingBase binding) {
    }

    public void onStarted() {

    }

    public void onMessage(String message) {

    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        listener.onResponse(serverResponse);
    }

    /**
     * A success only closes the dialog, and the response itself is dropped.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public interface ResponseListener {

        void onResponse(ServerResponse serverResponse);
    }
}
