/*
 * Each click inverts passwordShown and applies it to passwordEdit.
 * RegisterConfirmPasswordToggleListener does the same for the repeat field with its own flag, so
 * the two fields can differ.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles passwordEdit between masked and plain text. viewModel.passwordShown is the flag, and it
 * is true while the text is plain.
 */
public class RegisterPasswordToggleListener implements View.OnClickListener {

    public final SignUpController viewModel;

    public RegisterPasswordToggleListener(SignUpController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.passwordShown) {
            viewModel.passwordShown = false;
            // A new PasswordTransformationMethod instance masks the text again.
            viewModel.binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.passwordShown = true;
            // null removes the masking, so the text shows as typed.
            viewModel.binding.passwordEdit.setTransformationMethod(null);
        }
        // Puts the cursor back at the end after the transformation changes.
        viewModel.binding.passwordEdit.setSelection(viewModel.binding.passwordEdit.getText().length());
    }
}
