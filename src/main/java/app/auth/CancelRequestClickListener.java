/*
 * Handles a click on a help-request view in one of two ways, chosen by whether a request was
 * passed in. With a request, the presenter's feedback dialog opens for that request id, then
 * isPanelShown is cleared and togglePanel is called. Without one, it first checks the network,
 * then reads the stored requests from Sugar ORM and builds a confirmation dialog.
 * HelpCancelConfirmListener receives the chosen model and does the actual cancel when the user
 * confirms.
 */
package app.auth;

import android.content.Context;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import app.helper.ImageLoader;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

/**
 * With a request, opens its feedback; without one, asks to cancel the help session of the newest
 * stored request.
 */
public class CancelRequestClickListener implements View.OnClickListener {

    public final HelpRequestManager presenter;
    /**
     * Null means onClick takes the cancel-confirmation path; only the two-argument constructor
     * sets it.
     */
    public final RequestedHelpModel requestedHelp;

    public CancelRequestClickListener(HelpRequestManager presenter) {
        // Passes null for the request, so every click on this listener leads to the cancel
        // confirmation.
        this(presenter, null);
    }

    public CancelRequestClickListener(HelpRequestManager presenter, RequestedHelpModel requestedHelp) {
        this.presenter = presenter;
        this.requestedHelp = requestedHelp;
    }

    @Override
    public void onClick(View v) {
        if (requestedHelp == null) {
            confirmCancelSession();
            return;
        }
        presenter.showFeedbackDialog(requestedHelp.getRequestId());
        // The flag is cleared before togglePanel is called; RetryClickListener uses the same pair
        // after its reset.
        presenter.isPanelShown = false;
        presenter.togglePanel();
    }

    private void confirmCancelSession() {
        Context context = presenter.context;
        if (ImageLoader.isNetworkAvailable(context)) {
            // Sorting by request_id descending puts the stored request with the highest id at
            // index 0, and that is the one offered for cancelling.
            List<RequestedHelpModel> requestedHelpModels = com.orm.SugarRecord.listAll(RequestedHelpModel.class, "request_id DESC");
            // With no stored requests, no dialog and no message appear, so the click does nothing.
            if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                RequestedHelpModel model = requestedHelpModels.get(0);
                MaterialDialog.Builder cancelDialog = new MaterialDialog.Builder(context);
                cancelDialog.content("Are you sure you want to cancel the help session?");
                // A non-cancelable MaterialDialog cannot be closed by the back key or by an
                // outside touch, so it ends only through one of its two buttons.
                cancelDialog.cancelable(false);
                cancelDialog.positiveText(R.string.btn_ok);
                cancelDialog.negativeText(R.string.btn_cancel);
                cancelDialog.negativeColor(context.getResources().getColor(R.color.app_header_bg));
                cancelDialog.positiveColor(context.getResources().getColor(R.color.app_header_bg));
                cancelDialog.callback(new HelpCancelConfirmListener(presenter, model));
                cancelDialog.build().show();
            }
        } else
            AppUtils.showToast(context, "Please enable internet in order to proceed.");
    }
}
