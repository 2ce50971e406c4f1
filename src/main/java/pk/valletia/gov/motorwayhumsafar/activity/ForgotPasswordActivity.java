/*
 * Password-recovery screen that binds its layout to a PhoneVerifyPresenter and registers itself as
 * that presenter's verification callback. The presenter receives the binding as host before it is
 * set as the layout's model.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.ForgotPasswordBindingBase;
import app.auth.PhoneVerifyPresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ForgotPasswordActivity extends MotorwayHumsafarActivity implements PhoneVerifyPresenter.VerificationCallback {
    public ForgotPasswordBindingBase binding;
    public PhoneVerifyPresenter presenter;

    public void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        presenter = new PhoneVerifyPresenter(this);
        presenter.setVerificationCallback(this);
        presenter.host = binding;
        binding.setModel(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base initialize call comes before setupBinding, so the binding is built only after
        // it.
        super.initialize(savedInstanceState, this);
        setupBinding();
    }

}
