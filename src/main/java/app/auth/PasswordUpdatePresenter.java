/*
 * Handles the change-password reply. The dialog closes, the stored digest is replaced only when
 * the code is "200", and the server's message always reaches callback. newPassword is read when
 * the reply arrives, so it must be set before the request is enqueued and left unchanged until the
 * answer comes.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiResponseListener;
import app.databinding.PasswordFormBinding;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

/**
 * Presenter for change password. The new password goes through reset_password for the signed-in
 * number under request code 10004; on "200" the stored password digest follows it.
 */
public class PasswordUpdatePresenter implements ScreenPresenter, ApiResponseListener {

    public Context context;
    public PasswordFormBinding binding;
    public ProgressDialog progressDialog;
    /**
     * True while the matching field shows plain text.
     */
    public boolean currentPasswordShown = false, newPasswordShown = false, confirmPasswordShown = false;
    /**
     * Both reply paths call this for 10004 without a null check, so it must be set before any
     * request is sent.
     */
    public MessageListener callback;
    /**
     * The password sent with the pending request.
     */
    public String newPassword;

    public PasswordUpdatePresenter(Context context) {
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // Unlike onFailure, successes with other request codes leave the dialog showing.
        if (response.getRequestCode() == 10004) {
            dismissProgress();
            // "200".equals tolerates a null code. Any other code, including null, leaves the
            // stored value untouched.
            if ("200".equals(response.getCode())) {
                // Stores AppUtils.passwordDigest of newPassword with the "user_password" string,
                // never the plain text.
                AppPreference.putString(context, AppUtils.passwordDigest(newPassword, null), "user_password");
            }
            callback.onMessage(response.getMessage());
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // The dialog closes before the request code is checked, so any failure closes it.
        dismissProgress();
        if (response.getRequestCode() == 10004) {
            callback.onMessage(response.getMessage());
        }
    }

    public interface MessageListener {
        void onMessage(String message);
    }
}
