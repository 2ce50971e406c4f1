/*
 * Resets the presenter's current help request, then clears isPanelShown and calls togglePanel.
 */
package app.auth;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final HelpRequestManager presenter;

    public RetryClickListener(HelpRequestManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.resetRequest();
        presenter.isPanelShown = false;
        presenter.togglePanel();
    }
}
