/*
 * Flips the presenter's shared passwordShown flag on each click and reapplies the matching masking
 * to the sign-in password field.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the login password between masked and plain text.
 */
public class SignInPasswordToggleListener implements View.OnClickListener {
    public final SignInPresenter presenter;

    public SignInPasswordToggleListener(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.passwordShown = !presenter.passwordShown;
        // A null transformation shows plain text, while a new PasswordTransformationMethod masks
        // it again.
        presenter.views.passwordEdit.setTransformationMethod(presenter.passwordShown ? null : new PasswordTransformationMethod());
        // Moves the cursor to the end of the text, so typing continues after the last character.
        presenter.views.passwordEdit.setSelection(presenter.views.passwordEdit.getText().length());
    }
}
