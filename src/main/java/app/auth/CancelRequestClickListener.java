package app.auth;

import android.view.View;

import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class CancelRequestClickListener implements View.OnClickListener {

    public final HelpRequestManager presenter;
    public final RequestedHelpModel requestedHelp;

    public CancelRequestClickListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
    }

    @Override
    public void onClick(View v) {
        // Opens feedback for this request's id, then forces the panel flag false before toggling,
        // so the toggle starts from a known state.
        presenter.showFeedbackDialog(requestedHelp.getRequestId());
        presenter.isPanelShown = false;
        presenter.togglePanel();
    }
}
