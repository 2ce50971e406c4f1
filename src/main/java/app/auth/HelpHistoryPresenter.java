/*
 * Shows one reusable spinner while history loads and routes the API's answer to historyListener.
 * Every reply closes the dialog, but only outcomes tagged 10012 reach the listener.
 * historyListener must be set before such a reply arrives, because both callbacks call it without
 * a null check.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiResponseListener;
import app.databinding.RecyclerListBindingBase;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.history.HelpHistoryResponse;

/**
 * Presenter for the help history list. The history request reports back under request code
 * 10012.
 */
public class HelpHistoryPresenter implements ScreenPresenter, ApiResponseListener {
    public Context context;
    public ProgressDialog progressDialog;
    public RecyclerListBindingBase binding;
    public HelpHistoryListener historyListener;

    public HelpHistoryPresenter(Context context) {
        this.context = context;
    }

    /**
     * Takes the screen's binding.
     */
    public void onItemSelected(RecyclerListBindingBase binding) {
        this.binding = binding;
    }

    /**
     * The dialog is created on the first call and reconfigured on every call. A second call while
     * it is visible only updates the message and settings.
     */
    public final void showProgress(String message, int maxProgress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Back cannot close the dialog; the response callbacks below dismiss it.
        progressDialog.setCancelable(false);
        // show is skipped when the dialog is already visible, so repeated calls do not stack
        // dialogs.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        // The dialog is dismissed for every reply, whatever its request code. The null guard
        // covers a reply that arrives before showProgress ever ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (serverResponse.getRequestCode() == 10012) {
            // The cast relies on 10012 replies being parsed as HelpHistoryResponse; any other type
            // throws ClassCastException here.
            historyListener.onHistoryResponse((HelpHistoryResponse) serverResponse);
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (serverResponse.getRequestCode() == 10012) {
            historyListener.onError(serverResponse);
        }
    }

    /**
     * The screen implements this interface; exactly one of the two methods runs for each 10012
     * outcome.
     */
    public interface HelpHistoryListener {
        void onHistoryResponse(HelpHistoryResponse response);

        void onError(ServerResponse response);
    }
}
