/*
 * Lets the user set a new password for the phone number passed in the "number" extra, using a
 * PasswordViewModel bound to the layout and registered as its reset listener. onCreate wires the
 * binding and view model first, then hands the number to it, and the view model reports back
 * through onError or onLoginSuccess. A successful response signs the user in by storing the
 * session in AppPreference and the Sugar database, then opens SlidingHomeActivity.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.orm.SugarRecord;
import app.helper.ImageLoader;

import app.databinding.ChangePasswordBinding;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.auth.PasswordViewModel;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ResetPasswordActivity extends MotorwayHumsafarActivity implements PasswordViewModel.ResetResponseListener {

    public ChangePasswordBinding binding;
    public PasswordViewModel presenter;
    public Context context;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initialize(savedInstanceState, this);
        context = this;
        setupBinding();
        readNumberExtra();
    }

    @Override
    public void onError(ServerResponse response) {
        showMessage(response.getMessage());
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {

        // Only code "200", matched case-insensitively, counts as success; any other code shows the
        // server's message.
        if (response.getCode().equalsIgnoreCase("200")) {

            if (null != response.getUserData()) {

                // logout runs before the new values are written, so the stored session comes
                // entirely from this response.
                AppUtils.logout(this);
                AppPreference.putBoolean(context, true, "user_login");
                AppPreference.putString(context, response.getUserData().getName(), "name");
                AppPreference.putString(context, response.getUserData().getAccessToken(), "user_access_token");
                AppPreference.putString(context, response.getUserData().getHuId(), "user_id");
                // Stores a digest of the password just typed, read from the bound field, rather
                // than the text itself.
                AppPreference.putString(context, AppUtils.passwordDigest(binding.passwordEdit.getText().toString(), null), "user_password");

                // Help categories are saved in one transaction before the user record itself.
                SugarRecord.saveInTx(response.getUserData().getHelpCategory());
                response.getUserData().save();

                // Every branch dismisses the view model's progress indicator, so none of them
                // leaves it showing.
                presenter.dismissProgress();
                ImageLoader.startActivity(this, SlidingHomeActivity.class, true);

            } else {
                presenter.dismissProgress();
                AppUtils.showSnackbar(binding.forgotLayout, "Server error. Please try again");
            }

        } else {
            presenter.dismissProgress();
            showMessage(response.getMessage());
        }
    }

    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        presenter = new PasswordViewModel(this);
        presenter.listener = this;
        presenter.form = binding;
        binding.setViewModel(presenter);
    }

    /**
     * Needs presenter from setupBinding; a missing extra leaves phoneNumber and mobileNumber null.
     */
    public void readNumberExtra() {
        if (null != getIntent()) {
            phoneNumber = getIntent().getStringExtra("number");
            presenter.mobileNumber = phoneNumber;
        }
    }

    public final void showMessage(final String message) {
        AppUtils.showSnackbar(binding.forgotLayout, message);
    }
}
