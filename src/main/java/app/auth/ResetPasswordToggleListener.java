package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles the confirm field between masked and plain text. passwordHidden is true while the text
 * is shown plainly, and it starts false.
 */
public class ResetPasswordToggleListener implements View.OnClickListener {

    public final PasswordViewModel viewModel;

    public ResetPasswordToggleListener(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.passwordHidden) {
            viewModel.passwordHidden = false;
            viewModel.form.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.passwordHidden = true;
            viewModel.form.confirmPasswordEdit.setTransformationMethod(null);
        }
        // Replacing the transformation method moves the cursor, so it is put back at the end of
        // the text.
        viewModel.form.confirmPasswordEdit.setSelection(viewModel.form.confirmPasswordEdit.getText().length());
    }
}
