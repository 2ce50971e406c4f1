/*
 * Inverts presenter.confirmPasswordShown on each click and applies the new value to
 * etCnfrmPassword. The flag and the field stay in step only while nothing else changes either one.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the confirm password field between masked and plain text.
 */
public class ConfirmPasswordToggleListener implements View.OnClickListener {
    public final PasswordUpdatePresenter presenter;

    public ConfirmPasswordToggleListener(PasswordUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.confirmPasswordShown = !presenter.confirmPasswordShown;
        // A null transformation shows the characters as typed; a new PasswordTransformationMethod
        // masks them again.
        presenter.binding.etCnfrmPassword.setTransformationMethod(presenter.confirmPasswordShown ? null : new PasswordTransformationMethod());
        // Puts the cursor back at the end of the text after the swap.
        presenter.binding.etCnfrmPassword.setSelection(presenter.binding.etCnfrmPassword.getText().length());
    }
}
