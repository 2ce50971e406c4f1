/*
 * Runs when the update-password button is tapped. Three checks run in a fixed order and only the
 * first failure is shown; each failure marks its field with an error and moves focus there. When
 * all three pass, the request for the signed-in number goes out behind a blocking progress dialog.
 * The reply is delivered to the presenter through ApiCallback under request code 10004.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.orm.SugarRecord;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;

/**
 * Checks the current password against the stored digest, the new one for length and the
 * confirmation for a match, then sends the new password through reset_password for the signed-in
 * number.
 */
public class UpdatePasswordClickListener implements View.OnClickListener {
    public final PasswordUpdatePresenter presenter;

    public UpdatePasswordClickListener(PasswordUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        String current = presenter.binding.etOldPassword.getText().toString();
        String password = presenter.binding.etPassword.getText().toString();
        String stored = AppPreference.getString(presenter.context, "user_password");
        // passwordDigest receives the stored value along with the typed one, and its result must
        // equal the stored value exactly for the check to pass.
        if (!AppUtils.passwordDigest(current, stored).equals(stored)) {
            presenter.binding.etOldPassword.setError("Current password is incorrect");
            presenter.binding.etOldPassword.requestFocus();
            presenter.callback.onMessage("Current password is incorrect");
        } else if (password.length() < 8) {
            presenter.binding.etPassword.setError("Password must be atleast 8 characters long");
            presenter.binding.etPassword.requestFocus();
            presenter.callback.onMessage("Password must be atleast 8 characters long");
        } else if (!password.equals(presenter.binding.etCnfrmPassword.getText().toString())) {
            presenter.binding.etCnfrmPassword.setError("Password does not match.");
            presenter.binding.etCnfrmPassword.requestFocus();
        } else {
            UserData userData = SugarRecord.first(UserData.class);
            Map<String, String> params = AppUtils.getRequestParams(presenter.context, false);
            // Leading zeros are stripped before the country prefix is added, but an all-zero
            // string keeps one zero. For example, 03001234567 becomes +923001234567.
            params.put("mobile_number", "+92" + AppUtils.getFormattedMobile(userData).replaceFirst("^0+(?!$)", ""));
            params.put("password", password);
            // Saved on the presenter before the request is queued, so it is already set when the
            // reply arrives.
            presenter.newPassword = password;
            // presenter.context must be an Activity, because any other Context fails this cast.
            AppUtils.hideKeyboard((Activity) presenter.context);
            // Created only on the first attempt and reused by later ones.
            if (presenter.progressDialog == null) {
                presenter.progressDialog = new ProgressDialog(presenter.context);
            }
            presenter.progressDialog.setMessage("Updating password...");
            // The back button cannot close the dialog, so it stays up until other code dismisses
            // it.
            presenter.progressDialog.setCancelable(false);
            presenter.progressDialog.show();
            new ApiClient(presenter.context).apiService.resetPassword(AppUtils.getAuthHeaders(),
                    params).enqueue(new ApiCallback<>(presenter, 10004, presenter.context));
        }
    }
}
