/*
 * Inverts controller.confirmPasswordShown and gives binding.confirmPasswordEdit the matching
 * transformation. The first click acts on whatever value the controller holds, so flag and field
 * must agree when the screen opens.
 */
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
        // confirmPasswordShown is true while the repeated password is shown in plain text.
        if (controller.confirmPasswordShown) {
            // A fresh PasswordTransformationMethod masks the repeated password again.
            controller.confirmPasswordShown = false;
            controller.binding.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            controller.confirmPasswordShown = true;
            // A null transformation shows the characters exactly as typed.
            controller.binding.confirmPasswordEdit.setTransformationMethod(null);
        }
        // Moves the cursor back to the end after swapping the transformation.
        controller.binding.confirmPasswordEdit.setSelection(controller.binding.confirmPasswordEdit.getText().length());
    }

}
