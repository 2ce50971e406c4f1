/*
 * Affects only viewModel.form.passwordEdit. ResetConfirmPasswordToggleListener keeps its own flag
 * for the repeat field, so the two fields toggle independently.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the password field between masked and plain text. passwordShown is true while the text
 * is shown plainly, and it starts false.
 */
public class ResetPasswordToggleListener implements View.OnClickListener {

    public final PasswordViewModel viewModel;

    public ResetPasswordToggleListener(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.passwordShown) {
            viewModel.passwordShown = false;
            // A new PasswordTransformationMethod masks the text again.
            viewModel.form.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.passwordShown = true;
            // A null transformation shows the characters as typed.
            viewModel.form.passwordEdit.setTransformationMethod(null);
        }
        // Replacing the transformation method moves the cursor, so it is put back at the end of
        // the text.
        viewModel.form.passwordEdit.setSelection(viewModel.form.passwordEdit.getText().length());
    }
}
