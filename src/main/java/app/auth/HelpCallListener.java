/*
 * Starts a new help request. Clicks are ignored while presenter.isRequesting is true, and an
 * offline device gets a toast. Otherwise isVehicleRequired is cleared and the help category picker
 * opens.
 */
package app.auth;

import android.view.View;

import app.helper.ImageLoader;
import app.ui.util.AppUtils;

public class HelpCallListener implements View.OnClickListener {

    public final HelpRequestManager presenter;

    public HelpCallListener(HelpRequestManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (!presenter.isRequesting) {
            if (ImageLoader.isNetworkAvailable(presenter.context)) {
                presenter.isVehicleRequired = false;
                presenter.showHelpCategoryPicker();
            } else {
                AppUtils.showToast(presenter.context, "Please enable internet in order to proceed.");
            }
        }
    }
}
