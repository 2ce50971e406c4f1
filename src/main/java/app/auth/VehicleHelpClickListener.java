/*
 * Starts a vehicle help request on tap. The online check comes before the flag is set, so an
 * offline tap only shows a toast and leaves isVehicleRequired false. A later tap can then proceed
 * once the device is connected.
 */
package app.auth;

import android.view.View;

import app.helper.ImageLoader;
import app.ui.util.AppUtils;

public class VehicleHelpClickListener implements View.OnClickListener {

    public final HelpRequestManager presenter;

    public VehicleHelpClickListener(HelpRequestManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Ignored while a request runs or while isVehicleRequired is already set. Setting the flag
        // before lookupBoundary blocks repeat taps until something clears it.
        if (!presenter.isRequesting && !presenter.isVehicleRequired) {
            if (ImageLoader.isNetworkAvailable(presenter.context)) {
                presenter.isVehicleRequired = true;
                presenter.lookupBoundary(false);
            } else {
                AppUtils.showToast(presenter.context, "Please enable internet in order to proceed.");
            }
        }
    }
}
