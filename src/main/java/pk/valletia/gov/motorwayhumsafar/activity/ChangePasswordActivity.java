/*
 * Password change screen that inflates its layout with data binding and creates a
 * PasswordUpdatePresenter. The wiring runs both ways: the layout binds to the presenter, the
 * presenter holds the binding to read and update views, and the presenter reports messages back
 * through onMessage, which shows them as snackbars on the root view.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.PasswordFormBinding;
import app.ui.util.AppUtils;
import app.auth.PasswordUpdatePresenter;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class ChangePasswordActivity extends MotorwayHumsafarActivity implements PasswordUpdatePresenter.MessageListener, View.OnClickListener {

  public PasswordFormBinding binding;
  public PasswordUpdatePresenter presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.initialize(savedInstanceState, this);
    initBinding();
  }

  /**
   * Must run before the presenter is used, because the presenter's callback and binding references
   * are assigned only here.
   */
  public void initBinding() {
    binding = (PasswordFormBinding) DataBindingUtil.setContentView(this, R.layout.fragment_change_password);
    presenter = new PasswordUpdatePresenter(this);
    presenter.callback = this;
    binding.setViewModel(presenter);
    presenter.binding = binding;
  }

  @Override
  public void onMessage(String message) {
    AppUtils.showSnackbar(binding.rlRoot, message);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    }
  }
}
