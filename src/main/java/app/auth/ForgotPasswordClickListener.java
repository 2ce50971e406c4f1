/*
 * Starts ForgotPasswordActivity from the sign-in presenter's context through
 * ImageLoader.startActivity.
 */
package app.auth;

import android.view.View;

import app.helper.ImageLoader;
import pk.valletia.gov.motorwayhumsafar.activity.ForgotPasswordActivity;

/**
 * Opens forgot-password over login, so Back returns to login.
 */
public class ForgotPasswordClickListener implements View.OnClickListener {
    public final SignInPresenter presenter;

    public ForgotPasswordClickListener(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // No validation runs first, and the typed number is not passed on: no extras are attached.
        ImageLoader.startActivity(presenter.context, ForgotPasswordActivity.class, false);
    }
}
