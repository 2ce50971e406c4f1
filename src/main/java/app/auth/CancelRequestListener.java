/*
 * Button callback for a dialog that confirms cancelling one help request. The negative button only
 * dismisses the dialog. The positive button passes expire params for the request id to
 * presenter.cancelHelp, then closes the bottom sheet it was given. Unlike
 * HelpCancelConfirmListener, it enqueues no request of its own.
 */
package app.auth;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class CancelRequestListener extends MaterialDialog.ButtonCallback {

    public final HelpRequestManager presenter;
    public final RequestedHelpModel requestedHelp;
    /**
     * May be null; onPositive then skips the dismiss.
     */
    public final BottomSheetDialog dialog;

    public CancelRequestListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp, BottomSheetDialog dialog) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
        this.dialog = dialog;
    }

    @Override
    public void onNegative(MaterialDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog alertDialog) {
        // requestedHelp must be non-null here, because getRequestId is called without a check.
        presenter.cancelHelp(presenter.buildExpireParams(requestedHelp.getRequestId()));
        Dialog bottomDialog = this.dialog;
        if (bottomDialog != null)
            bottomDialog.dismiss();
    }
}
