/*
 * Toggles the repeat field of the reset form. ResetPasswordToggleListener handles the first field
 * with a separate flag, so one field can show plain text while the other stays masked.
 */
package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles confirmPasswordEdit between masked and plain text. confirmPasswordShown is the flag,
 * and it is true while the text is plain.
 */
public class ResetConfirmPasswordToggleListener implements View.OnClickListener {

    public final PasswordViewModel viewModel;

    public ResetConfirmPasswordToggleListener(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.confirmPasswordShown) {
            viewModel.confirmPasswordShown = false;
            // A new PasswordTransformationMethod masks the repeated password again.
            viewModel.form.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.confirmPasswordShown = true;
            // null drops the masking, so the characters appear as typed.
            viewModel.form.confirmPasswordEdit.setTransformationMethod(null);
        }
        // Puts the cursor back at the end after the transformation changes.
        viewModel.form.confirmPasswordEdit.setSelection(viewModel.form.confirmPasswordEdit.getText().length());
    }
}
