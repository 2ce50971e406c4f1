/*
 * Registers a new account through a SignUpController bound to the sign-up layout and set as its
 * listener. Plain server replies arrive in onResponse and appear as a snackbar, while
 * onLoginResponse handles the registration result. On success it stores the session in
 * AppPreference and the Sugar database, then opens SlidingHomeActivity.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;
import app.helper.ImageLoader;

import app.databinding.RegisterBinding;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.auth.SignUpController;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class SignUpActivity extends MotorwayHumsafarActivity implements SignUpController.SignUpListener {

    public RegisterBinding binding;
    public SignUpController presenter;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initialize(savedInstanceState, this);
        context = this;
        setupBinding();
    }

    @Override
    public void onResponse(ServerResponse response) {
        String message = response.getMessage();
        AppUtils.showSnackbar(binding.bottomLayout, message);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {

        // The case of code "200" without user data is tested first, so the next branch only runs
        // with user data present.
        if (response.getCode().equalsIgnoreCase("200") && null == response.getUserData()) {
            presenter.dismissProgress();
            AppUtils.showSnackbar(binding.bottomLayout, "Server error. Please try again");
        } else if (response.getCode().equalsIgnoreCase("200")) {
            // Clears any previous session before the new one is written; the password kept is a
            // digest of the typed text, not the text.
            AppUtils.logout(this);
            AppPreference.putBoolean(context, true, "user_login");
            AppPreference.putString(context, response.getUserData().getName(), "name");
            AppPreference.putString(context, response.getUserData().getAccessToken(), "user_access_token");
            AppPreference.putString(context, response.getUserData().getHuId(), "user_id");
            AppPreference.putString(context, AppUtils.passwordDigest(binding.passwordEdit.getText().toString(), null), "user_password");

            // Help categories are saved in a single transaction, then the user record.
            SugarRecord.saveInTx(response.getUserData().getHelpCategory());
            response.getUserData().save();

            presenter.dismissProgress();
            ImageLoader.startActivity(this, SlidingHomeActivity.class, true);
        } else {
            presenter.dismissProgress();
            String message = response.getMessage();
            AppUtils.showSnackbar(binding.bottomLayout, message);
        }
    }

    /**
     * The controller receives both the listener and the binding before the layout takes it as its
     * view model.
     */
    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        presenter = new SignUpController(this);
        presenter.listener = this;
        presenter.binding = binding;
        binding.setViewModel(presenter);
    }
}
