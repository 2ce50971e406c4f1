package app.auth;

import android.app.Dialog;

import c.a.a.c_2;
import c.e.a.c.m.a_2;

import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

/**
 * a only closes the dialog it receives. b sends the cancel for this request and closes the stored
 * dialog, but leaves the alert itself to the caller.
 */
public class CancelRequestListener extends c_2.d_2 {

    public final HelpRequestManager presenter;
    public final RequestedHelpModel requestedHelp;
    public final a_2 dialog;

    public CancelRequestListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp, a_2 dialog) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
        this.dialog = dialog;
    }

    @Override
    public void a(c_2 alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void b(c_2 alertDialog) {
        presenter.cancelHelp(presenter.buildExpireParams(requestedHelp.getRequestId()));
        Dialog bottomDialog = this.dialog;
        // The stored dialog may be null, in which case only the cancel runs.
        if (bottomDialog != null)
            bottomDialog.dismiss();
    }
}
