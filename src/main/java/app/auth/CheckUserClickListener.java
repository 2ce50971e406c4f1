/*
 * Click handler that validates the typed mobile number and stores it on the presenter in +92 form.
 * It then sends a check-user request, passing the presenter and request code 10014 to ApiCallback.
 * Invalid input only shows a snackbar.
 */
package app.auth;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;

/**
 * Custom listener for checking the existing user on number tap
 */
public class CheckUserClickListener implements View.OnClickListener {

    public final PhoneVerifyPresenter viewModel;

    /**
     * Default Constructor
     *
     * @param viewModel The PhoneVerifyPresenter
     */
    public CheckUserClickListener(PhoneVerifyPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isValidPhone(viewModel.host.mobileEdit.getText().toString())) {
            // Leading zeros are stripped, but a lone final zero is kept. For example,
            // "03001234567" becomes "3001234567", which is stored as "+923001234567".
            viewModel.phoneNumber = "+92" + viewModel.host.mobileEdit.getText().toString().
                    replaceFirst("^0+(?!$)", "");
            Map<String, String> bodyParams = AppUtils.getRequestParams(viewModel.context, false);
            bodyParams.put("mobile_number", viewModel.phoneNumber);
            // The cast requires viewModel.context to be an Activity.
            AppUtils.hideKeyboard((Activity) viewModel.context);
            viewModel.showProgress("Checking user...", 100);
            new ApiClient(viewModel.context).apiService.checkUser(AppUtils.getAuthHeaders(),
                    bodyParams).enqueue(new ApiCallback<>(viewModel,
                    10014, viewModel.context));
        } else {
            AppUtils.showSnackbar(viewModel.host.rootLayout, "Please enter valid mobile number");
        }
    }
}
