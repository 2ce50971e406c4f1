/*
 * Validates the sign-up form, turns the mobile number into viewModel.phoneNumber and sends a user
 * check. The reply reaches viewModel under request code 10014. Each failed check shows at most one
 * snackbar on bottomLayout and stops the click. phoneNumber is set before the request, so it is in
 * place when the reply arrives.
 */
package app.auth;

import android.app.Activity;
import android.view.View;

import app.databinding.RegisterBinding;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;

import java.util.Map;

/**
 * Validation runs in this order: name (nameEdit), phone, password (passwordEdit),
 * repeat (confirmPasswordEdit), then length and match. The handler stops at the first failure.
 */
public class RegisterSubmitClickListener implements View.OnClickListener {

    public final SignUpController viewModel;

    public RegisterSubmitClickListener(SignUpController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        RegisterBinding binding = viewModel.binding;
        // Only the presence of the name is checked; its value is not added to the request.
        if (AppUtils.getNonEmptyText(binding.bottomLayout, binding.nameEdit, "Please enter name") != null) {
            // The phone is checked before the passwords, so an invalid number is reported even
            // when both password fields are also empty.
            if (AppUtils.isValidPhone(binding.mobileEdit.getText().toString())) {
                String password = AppUtils.getNonEmptyText(binding.bottomLayout, binding.passwordEdit, "Please enter password");
                // A null from getNonEmptyText ends the handler with no further snackbar here.
                if (password == null) return;
                // Eight characters is the minimum. A 7-character password gets the length message,
                // and the repeat field is never read.
                if (password.length() >= 8) {
                    String password1 = AppUtils.getNonEmptyText(binding.bottomLayout, binding.confirmPasswordEdit, "Please enter password again");
                    if (password1 == null) return;
                    // The repeat is length-checked before the match test, so a short repeat
                    // reports length rather than mismatch.
                    if (password1.length() >= 8) {
                        // equals is case-sensitive, so "Password1" and "password1" do not match.
                        if (password.equals(password1)) {
                            // Leading zeros are dropped before the prefix, so "03001234567"
                            // becomes "+923001234567". The (?!$) keeps one zero for all-zero
                            // input, so "000" becomes "+920".
                            viewModel.phoneNumber = "+92" + binding.mobileEdit.getText().toString().replaceFirst("^0+(?!$)", "");
                            // Only mobile_number is added; the password is not sent with the user
                            // check.
                            Map<String, String> params = AppUtils.getRequestParams(viewModel.context, false);
                            params.put("mobile_number", viewModel.phoneNumber);
                            // The cast requires an Activity context; any other context throws
                            // ClassCastException.
                            AppUtils.hideKeyboard((Activity) viewModel.context);
                            // Progress is shown before the user check is enqueued. The reply comes
                            // back with request code 10014.
                            viewModel.showProgress("Checking user...", 100);
                            // A fresh ApiClient, and with it a new Retrofit instance, is built for
                            // this single call.
                            new ApiClient(viewModel.context).apiService.checkUser(AppUtils.getAuthHeaders(), params)
                                    .enqueue(new ApiCallback<>(viewModel, 10014, viewModel.context));
                        } else {
                            AppUtils.showSnackbar(binding.bottomLayout, "Password does not match");
                        }
                    } else {
                        AppUtils.showSnackbar(binding.bottomLayout, "Password must be atleast 8 characters long");
                    }
                } else {
                    AppUtils.showSnackbar(binding.bottomLayout, "Password must be atleast 8 characters long");
                }
            } else {
                AppUtils.showSnackbar(binding.bottomLayout, "Please enter valid mobile number");
            }
        }
    }
}
