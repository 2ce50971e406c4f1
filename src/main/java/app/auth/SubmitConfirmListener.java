/*
 * Handles the submit button of HelpRequestManager's confirm dialog. It checks the mobile number
 * with AppUtils.isValidPhone, then the vehicle fields through HelpRequestManager.validateVehicle,
 * then network availability. The first failure shows a toast and stops. When all three pass, it
 * hides the keyboard for every input and sends the request that buildRequestParams makes from the
 * selected direction, the mobile number and manager.vehicleNumber.
 */
package app.auth;

import android.view.View;
import android.widget.EditText;

import app.ui.util.AppUtils;
import app.helper.ImageLoader;

public class SubmitConfirmListener implements View.OnClickListener {

    public final HelpRequestManager manager;
    public final EditText mobileField;
    public final EditText otherField;

    public SubmitConfirmListener(HelpRequestManager dialog, EditText mobileField, EditText otherField) {
        this.manager = dialog;
        this.mobileField = mobileField;
        this.otherField = otherField;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isValidPhone(this.mobileField.getText().toString())) {
            if (HelpRequestManager.validateVehicle(this.manager)) {
                if (ImageLoader.isNetworkAvailable(this.manager.context)) {
                    AppUtils.hideKeyboard(this.manager.context, mobileField);
                    AppUtils.hideKeyboard(this.manager.context, otherField);
                    AppUtils.hideKeyboard(this.manager.context, this.manager.vehicleAlphabetInput);
                    AppUtils.hideKeyboard(this.manager.context, this.manager.vehicleLabelInput);
                    AppUtils.hideKeyboard(this.manager.context, this.manager.vehicleNumberInput);
                    AppUtils.hideKeyboard(this.manager.context, this.manager.vehicleYearInput);
                    // The request is built only after all three checks pass, and otherField's text
                    // is not part of its parameters.
                    this.manager.requestHelp(HelpRequestManager.buildRequestParams(this.manager, this.manager.selectedDirection, mobileField.getText().toString(), this.manager.vehicleNumber));
                } else {
                    AppUtils.showToast(this.manager.context, "Please enable internet in order to proceed.");
                }
            } else {
                // Shows manager.errorMessage as it stands after validateVehicle returns false.
                AppUtils.showToast(this.manager.context, this.manager.errorMessage);
            }
        } else {
            AppUtils.showToast(this.manager.context, "Please enter valid mobile number");
        }
    }
}
