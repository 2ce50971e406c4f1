/*
 * Sign-in screen. A SignInPresenter bound to the layout performs the login and reports to
 * onLoginSuccess or onLoginError. On a "200" response that carries user data, the session is
 * rebuilt. logout runs first. The login flag, name, access token, user id and a digest of the
 * typed password then go into preferences. The help categories and the user are saved to the
 * database, and the home screen opens.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.helper.ImageLoader;
import com.orm.SugarRecord;

import app.databinding.LoginBindingBase;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.auth.SignInPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class LoginActivity extends MotorwayHumsafarActivity implements SignInPresenter.SignInListener {
    public LoginBindingBase binding;
    public SignInPresenter presenter;

    public Context context;

    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new SignInPresenter(this);
        presenter.listener = this;
        presenter.views = binding;
        binding.setModel(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initialize(savedInstanceState, this);
        context = this;
        setupBinding();
    }

    @Override
    public void onMessage(String message) {
        AppUtils.showSnackbar(binding.rootLayout, message);
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // A "200" without user data is reported as a server error, because every step in the next
        // branch reads getUserData.
        if (response.getCode().equalsIgnoreCase("200") && null == response.getUserData()) {
            presenter.dismissProgress();
            onMessage("Server error. Please try again");
        } else if (response.getCode().equalsIgnoreCase("200")) {
            // logout runs before any of the new values is written, so it cannot undo the writes
            // below.
            AppUtils.logout(this);

            AppPreference.putBoolean(context, true, "user_login");
            AppPreference.putString(context, response.getUserData().getName(), "name");
            AppPreference.putString(context, response.getUserData().getAccessToken(), "user_access_token");
            AppPreference.putString(context, response.getUserData().getHuId(), "user_id");

            // The password is read from the field when the response arrives, and only its digest
            // is stored.
            String password = binding.passwordEdit.getText().toString();
            AppPreference.putString(context, AppUtils.passwordDigest(password, null), "user_password");

            SugarRecord.saveInTx(response.getUserData().getHelpCategory());
            response.getUserData().save();
            presenter.dismissProgress();
            ImageLoader.startActivity(this, SlidingHomeActivity.class, true);
        } else {
            presenter.dismissProgress();
            onMessage(response.getMessage());
        }
    }

    @Override
    public void onLoginError(ServerResponse errorBody) {
        onMessage(errorBody.getMessage());
    }
}
