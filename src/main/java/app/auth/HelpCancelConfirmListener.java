/*
 * Button callback for the cancel-session dialog built in CancelRequestClickListener. On
 * confirmation it shows a progress dialog and enqueues cancelHelpSession with the expire params
 * for the chosen request. The reply goes back to the presenter through an ApiCallback tagged with
 * request code 10007. The negative button only dismisses.
 */
package app.auth;

import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class HelpCancelConfirmListener extends MaterialDialog.ButtonCallback {

    public final HelpRequestManager presenter;
    public final RequestedHelpModel requestedHelp;

    public HelpCancelConfirmListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
    }

    @Override
    public void onNegative(MaterialDialog alertDialog) {
        alertDialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog alertDialog) {
        Map<String, String> params = presenter.buildExpireParams(requestedHelp.getRequestId());
        presenter.showProgress("Cancelling help... Please Wait!", 100);
        new ApiClient(presenter.context).apiService.cancelHelpSession(
                AppUtils.getAuthHeaders(),
                params)
                .enqueue(new ApiCallback<>(presenter, 10007, presenter.context));
        // The overlay is hidden right after the call is enqueued, without waiting for the reply;
        // the result reaches the presenter later under code 10007.
        presenter.isOverlayShown = false;
        presenter.toggleOverlay();
    }
}
