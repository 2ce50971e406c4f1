/*
 * Inverts presenter.newPasswordShown on each click and applies it to etPassword. This toggle is
 * independent of the current-password and confirm-password toggles.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the new password field between masked and plain text.
 */
public class NewPasswordToggleListener implements View.OnClickListener {
    public final PasswordUpdatePresenter presenter;

    public NewPasswordToggleListener(PasswordUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.newPasswordShown = !presenter.newPasswordShown;
        // When the flag is true, the transformation is removed and the text shows plainly; when it
        // is false, a new PasswordTransformationMethod masks it.
        presenter.binding.etPassword.setTransformationMethod(presenter.newPasswordShown ? null : new PasswordTransformationMethod());
        // Moves the cursor to the end of the text once the transformation changes.
        presenter.binding.etPassword.setSelection(presenter.binding.etPassword.getText().length());
    }
}
