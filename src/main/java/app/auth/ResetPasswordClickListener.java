/*
 * Checks the new password and its repeat in order and stops at the first failure; only then does
 * it build and send the request. viewModel receives the reply as the ApiCallback listener and owns
 * progressDialog. mobileNumber is sent exactly as stored, with none of the +92 rewriting done by
 * the sign-in and sign-up handlers.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;

import java.util.Map;

/**
 * Submit handler for the reset-password form. It validates both fields, then sends the new
 * password for viewModel.mobileNumber with request code 10003.
 */
public class ResetPasswordClickListener implements View.OnClickListener {

    public final PasswordViewModel viewModel;

    public ResetPasswordClickListener(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // The password field is checked first. When both fields are too short, the error and focus
        // land there. The length check alone already rejects empty text, so the minimum is 8
        // characters.
        if (viewModel.form.passwordEdit.getText().toString().equalsIgnoreCase("") || viewModel.form.passwordEdit.getText().toString().length() < 8) {
            // Both a snackbar and a field error are shown, and focus moves to the failing field.
            AppUtils.showSnackbar(viewModel.form.forgotLayout, "Password must be atleast 8 characters long");
            viewModel.form.passwordEdit.setError("Password must be atleast 8 characters long");
            viewModel.form.passwordEdit.requestFocus();
        } else if (viewModel.form.confirmPasswordEdit.getText().toString().equalsIgnoreCase("") || viewModel.form.confirmPasswordEdit.getText().toString().length() < 8) {
            // Reached only when the first field passed, so this error and focus always land on the
            // repeat field.
            AppUtils.showSnackbar(viewModel.form.forgotLayout, "Password must be atleast 8 characters long");
            viewModel.form.confirmPasswordEdit.setError("Password must be atleast 8 characters long");
            viewModel.form.confirmPasswordEdit.requestFocus();
        } else if (!viewModel.form.passwordEdit.getText().toString().equals(viewModel.form.confirmPasswordEdit.getText().toString())) {
            // The comparison is exact and case-sensitive. A mismatch marks only the repeat field
            // and shows no snackbar.
            viewModel.form.confirmPasswordEdit.setError("Password does not match.");
            viewModel.form.confirmPasswordEdit.requestFocus();
        } else {

            // Both fields are equal at this point, so either can be sent.
            String password = viewModel.form.passwordEdit.getText().toString();
            // The map from getRequestParams is extended with the number and the chosen password.
            Map<String, String> params = AppUtils.getRequestParams(viewModel.context, false);
            params.put("mobile_number", viewModel.mobileNumber);
            params.put("password", password);
            // Assumes context is an Activity; any other Context throws ClassCastException here.
            AppUtils.hideKeyboard((Activity) viewModel.context);
            // The dialog is created once and reused. It cannot be cancelled and only closes
            // through the view model's dismissProgress.
            if (viewModel.progressDialog == null) {
                // Shared with the view model, so its dismissProgress can close the same dialog
                // later.
                viewModel.progressDialog = new ProgressDialog(viewModel.context);
            }
            viewModel.progressDialog.setMessage("Resetting password...");
            viewModel.progressDialog.setIndeterminate(false);
            viewModel.progressDialog.setMax(100);
            viewModel.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            viewModel.progressDialog.setCancelable(false);
            if (!viewModel.progressDialog.isShowing())
                viewModel.progressDialog.show();
            // Each submit builds its own ApiClient and Retrofit instance.
            ApiService services = new ApiClient(viewModel.context).apiService;
            // Request code 10003 tags both success and failure, so the view model can match the
            // reply on either path.
            services.resetPassword(
                    AppUtils.getAuthHeaders(),
                    params)
                    .enqueue(new ApiCallback<>(viewModel, 10003, viewModel.context));
        }
    }
}
