/*
 * Dials the help line of presenter.currentBoundary. With no boundary the click does nothing, and a
 * boundary without a phone number shows a toast instead.
 */
package app.auth;

import android.view.View;

import app.ui.util.AppUtils;

public class HelpLineClickListener implements View.OnClickListener {

    public final HelpRequestManager presenter;

    public HelpLineClickListener(HelpRequestManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.currentBoundary != null) {
            if (presenter.currentBoundary.getPhoneNumber() != null)
                AppUtils.dialPhone(presenter.context, presenter.currentBoundary.getPhoneNumber());
            else
                AppUtils.showToast(presenter.context, "No help line number found");
        }
    }
}
