/*
 * Owns the login screen's progress dialog and filters API outcomes by request code 10000 before
 * passing them to listener. SignInClickListener shows the dialog and enqueues the request. A
 * failure closes the dialog here, but a success leaves it open for the listener.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiResponseListener;
import app.databinding.LoginBindingBase;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;

/**
 * Presenter for the login screen. The sign-in request goes out under request code 10000 and its
 * outcome reaches the listener.
 */
public class SignInPresenter implements ScreenPresenter, ApiResponseListener {

    public Context context;
    /**
     * The bound views that the click handlers read; they must be set before the first click.
     */
    public LoginBindingBase views;
    public ProgressDialog progressDialog;
    /**
     * True while the password is shown in plain text.
     */
    public boolean passwordShown = false;
    /**
     * Called without a null check, so it must be set before a reply arrives or an invalid number
     * is entered.
     */
    public SignInListener listener;

    public SignInPresenter(Context context) {
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * The dialog is built once and reused. Each call resets its message and settings, and show is
     * skipped when it is already visible. setCancelable(false) keeps Back from closing it.
     */
    public final void showProgress(String message, int maxProgress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // The listener dismisses the dialog once it has handled the answer.
        if (response.getRequestCode() == 10000) {
            // The cast assumes 10000 replies are parsed as LoginResponse; any other type throws
            // ClassCastException.
            listener.onLoginSuccess((LoginResponse) response);
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // The dialog closes for failures of any request code, before the filter below.
        dismissProgress();
        if (response.getRequestCode() == 10000) {
            listener.onLoginError(response);
        }
    }

    public interface SignInListener {
        void onMessage(String message);

        void onLoginSuccess(LoginResponse response);

        void onLoginError(ServerResponse errorBody);
    }
}
