package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles passwordEdit between masked and plain text. confirmPasswordHidden is the flag, and it is
 * true while the text is plain.
 */
public class ResetConfirmPasswordToggleListener implements View.OnClickListener {

    public final PasswordViewModel viewModel;

    public ResetConfirmPasswordToggleListener(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.confirmPasswordHidden) {
            viewModel.confirmPasswordHidden = false;
            viewModel.form.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.confirmPasswordHidden = true;
            viewModel.form.passwordEdit.setTransformationMethod(null);
        }
        // Puts the cursor back at the end after the transformation changes.
        viewModel.form.passwordEdit.setSelection(viewModel.form.passwordEdit.getText().length());
    }
}
