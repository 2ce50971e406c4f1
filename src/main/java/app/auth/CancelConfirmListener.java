/*
 * Handles the cancel button of HelpRequestManager's confirm dialog. It hides the keyboard for both
 * text fields, clears the pending request through resetRequest, and then dismisses the manager's
 * confirmDialog.
 */
package app.auth;

import android.view.View;
import android.widget.EditText;

import app.ui.util.AppUtils;

public class CancelConfirmListener implements View.OnClickListener {

    public final HelpRequestManager manager;
    public final EditText mobileField;
    public final EditText otherField;

    public CancelConfirmListener(HelpRequestManager dialog, EditText mobileField, EditText otherField) {
        this.manager = dialog;
        this.mobileField = mobileField;
        this.otherField = otherField;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(this.manager.context, mobileField);
        AppUtils.hideKeyboard(this.manager.context, otherField);
        this.manager.resetRequest();
        this.manager.confirmDialog.dismiss();
    }
}
