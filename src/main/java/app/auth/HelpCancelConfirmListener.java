package app.auth;

import java.util.Map;

import app.network.ApiCallback;
import app.network.ApiClient;
import app.ui.util.AppUtils;
import c.a.a.c_2;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class HelpCancelConfirmListener extends c_2.d_2 {

    public final HelpRequestManager presenter;
    public final RequestedHelpModel requestedHelp;

    public HelpCancelConfirmListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
    }

    @Override
    public void a(c_2 alertDialog) {
        alertDialog.dismiss();
    }

    /**
     * Progress is shown before enqueueing so it covers the whole request. The reply returns to
     * presenter with request code 10007.
     */
    @Override
    public void b(c_2 alertDialog) {
        Map<String, String> params = presenter.buildExpireParams(requestedHelp.getRequestId());
        presenter.showProgress("Cancelling help... Please Wait!", 100);
        new ApiClient(presenter.context).apiService.cancelHelpSession(
                AppUtils.getAuthHeaders(),
                params)
                .enqueue(new ApiCallback<>(presenter, 10007, presenter.context));
        // The overlay is reset right away, without waiting for the cancel reply, and the flag is
        // forced false first so the toggle starts from a known state.
        presenter.isOverlayShown = false;
        presenter.toggleOverlay();
    }
}
