/*
 * Validates the login form. When both checks pass, it shows the presenter's spinner and sends the
 * request; the reply goes to the presenter, which passes it to its listener.
 */
package app.auth;

import android.app.Activity;
import android.view.View;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;

/**
 * Checks the mobile number and password, then sends them to help_login under request code 10000.
 */
public class SignInClickListener implements View.OnClickListener {
    public final SignInPresenter presenter;

    public SignInClickListener(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        String mobile = presenter.views.mobileEdit.getText().toString();
        // The number is checked before the password. An invalid number is reported through
        // presenter.listener, so that listener must be set before the first click.
        if (AppUtils.isValidPhone(mobile)) {
            String password = AppUtils.getNonEmptyText(presenter.views.rootLayout, presenter.views.passwordEdit, "Please enter password");
            // A null password just ends the click; no listener message is sent for it.
            if (password != null) {
                // "03001234567" is sent as "+923001234567", as the other requests send it.
                Map<String, String> params = AppUtils.getRequestParams(presenter.context, false);
                params.put("mobile_number", "+92" + mobile.replaceFirst("^0+(?!$)", ""));
                params.put("password", password);
                // The cast requires an Activity context; any other context throws
                // ClassCastException.
                AppUtils.hideKeyboard((Activity) presenter.context);
                // The dialog stays up until the presenter's onFailure or its listener dismisses
                // it.
                presenter.showProgress("Signing in...", 100);
                new ApiClient(presenter.context).apiService.login(AppUtils.getAuthHeaders(),
                        params).enqueue(new ApiCallback<>(presenter, 10000, presenter.context));
            }
        } else {
            presenter.listener.onMessage("Please enter valid mobile number");
        }
    }
}
