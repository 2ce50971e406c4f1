/*
 * Inverts presenter.currentPasswordShown on each click and sets etOldPassword from it. The flag
 * starts false, so the first click reveals the text.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the current password field between masked and plain text.
 */
public class CurrentPasswordToggleListener implements View.OnClickListener {
    public final PasswordUpdatePresenter presenter;

    public CurrentPasswordToggleListener(PasswordUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.currentPasswordShown = !presenter.currentPasswordShown;
        // When the flag is true, null shows the text as typed; when it is false, a fresh
        // PasswordTransformationMethod hides it.
        presenter.binding.etOldPassword.setTransformationMethod(presenter.currentPasswordShown ? null : new PasswordTransformationMethod());
        // Returns the cursor to the end of the text.
        presenter.binding.etOldPassword.setSelection(presenter.binding.etOldPassword.getText().length());
    }
}
