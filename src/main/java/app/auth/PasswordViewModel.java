/*
 * Presenter for the password screen that receives server replies as an ApiResponseListener. Only
 * replies with request code 10003 go on to listener, as a login success or an error. A failure
 * dismisses the progress dialog before forwarding it, while a success is passed on without
 * dismissing it here.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.databinding.ChangePasswordBinding;
import app.api.ApiResponseListener;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;

public class PasswordViewModel implements ScreenPresenter, ApiResponseListener {

    public Context context;
    public ChangePasswordBinding form;
    public ProgressDialog progressDialog;
    public boolean passwordShown = false, confirmPasswordShown = false;
    /**
     * Must be set before a 10003 reply arrives, since both callbacks call it without a null check.
     */
    public ResetResponseListener listener;
    public String mobileNumber;

    public PasswordViewModel(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10003) {
            // The cast assumes that a 10003 reply is always a LoginResponse.
            listener.onLoginSuccess((LoginResponse) response);
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        dismissProgress();
        if (response.getRequestCode() == 10003) {
            listener.onError(response);
        }
    }

    public interface ResetResponseListener {

        void onLoginSuccess(LoginResponse response);

        void onError(ServerResponse response);
    }
}
