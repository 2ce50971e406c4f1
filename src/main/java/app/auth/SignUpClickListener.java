/*
 * Handles the sign-up link on the login screen by starting SignUpActivity through
 * ImageLoader.startActivity with finish set, which also closes the calling screen when
 * presenter.context is an Activity.
 */
package app.auth;

import android.view.View;

import app.helper.ImageLoader;
import pk.valletia.gov.motorwayhumsafar.activity.SignUpActivity;

/**
 * Opens sign-up and closes login; the sign-up screen's own link opens a new login.
 */
public class SignUpClickListener implements View.OnClickListener {
    public final SignInPresenter presenter;

    public SignUpClickListener(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        ImageLoader.startActivity(presenter.context, SignUpActivity.class, true);
    }
}
