package app.auth;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Custom listener for password toggle
 */
public class RegisterConfirmPasswordToggleListener implements View.OnClickListener {

    public final SignUpController controller;

    /**
     * Default Constructor
     *
     * @param controller The SignUpController
     */
    public RegisterConfirmPasswordToggleListener(SignUpController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Reuses the controller's loading flag as visibility state: true means the password is
        // shown in plain text.
        if (controller.loading) {
            controller.loading = false;
            controller.binding.nameEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            controller.loading = true;
            controller.binding.nameEdit.setTransformationMethod(null);
        }
        // Moves the cursor back to the end after swapping the transformation.
        controller.binding.nameEdit.setSelection(controller.binding.nameEdit.getText().length());
    }

}
