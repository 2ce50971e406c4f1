package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Toggles confirmPasswordEdit between masked and plain text. viewModel.sending is the flag, and it
 * is true while the text is plain.
 */
public class RegisterPasswordToggleListener implements View.OnClickListener {

    public final SignUpController viewModel;

    public RegisterPasswordToggleListener(SignUpController viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.sending) {
            viewModel.sending = false;
            viewModel.binding.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            viewModel.sending = true;
            viewModel.binding.confirmPasswordEdit.setTransformationMethod(null);
        }
        // Puts the cursor back at the end after the transformation changes.
        viewModel.binding.confirmPasswordEdit.setSelection(viewModel.binding.confirmPasswordEdit.getText().length());
    }
}
