/*
 * Handles taps on the home screen's navigation drawer by testing the tapped item's ID against each
 * menu entry in turn. Most entries open another activity through ImageLoader.startActivity.
 * Dashboard, advisory and my-location act on the SlidingHomeActivity itself and close the drawer,
 * and sign-out asks for confirmation. The method reads and writes the activity's selectedItem,
 * roads and advisories fields, and checks the network before loading advisories or opening
 * feedback.
 */
package pk.valletia.gov.motorwayhumsafar.listener;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.helper.ImageLoader;
import com.orm.SugarRecord;

import app.ui.util.AppUtils;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.ChangePasswordActivity;
import pk.valletia.gov.motorwayhumsafar.activity.ComplaintActivity;
import pk.valletia.gov.motorwayhumsafar.activity.ContactUsActivity;
import pk.valletia.gov.motorwayhumsafar.activity.EChallanActivity;
import pk.valletia.gov.motorwayhumsafar.activity.HelpHistoryActivity;
import pk.valletia.gov.motorwayhumsafar.activity.RadioActivity;
import pk.valletia.gov.motorwayhumsafar.activity.SlidingHomeActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;

public class SlidingHomeNavigationListener implements NavigationView.OnNavigationItemSelectedListener {

    public final SlidingHomeActivity activity;

    public SlidingHomeNavigationListener(SlidingHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The tapped item is checked first. This method stores only the dashboard item in
        // selectedItem, and the advisory, my-location, radio and sign-out branches re-check that
        // stored item, when there is one, afterward.
        menuItem.setChecked(true);
        // These are separate ifs rather than else-ifs, so every test runs, but only the branches
        // for the tapped ID do anything.
        if (menuItem.getItemId() == R.id.nav_dasboard) {
            activity.selectedItem = menuItem;
            activity.showDashboard();
            activity.binding.drawerLayout.closeDrawers();
        }
        if (menuItem.getItemId() == R.id.nav_advisory) {
            if (activity.selectedItem != null) {
                activity.selectedItem.setChecked(true);
            }
            // Offline, advisories and their roads come from the locally stored records instead of
            // fetchAdvisory.
            if (ImageLoader.isNetworkAvailable(activity)) {
                activity.fetchAdvisory();
            } else {
                activity.showProgress("Please wait!", 100);
                // The roads and advisories fields are filled with every stored row of each type
                // before onAdvisoryLoaded is called on them.
                activity.roads = SugarRecord.listAll(RoadsModel.class);
                activity.advisories = SugarRecord.listAll(AdvisoryModel.class);
                activity.onAdvisoryLoaded();
            }
            activity.binding.drawerLayout.closeDrawers();
        }
        if (menuItem.getItemId() == R.id.nav_help_history) {
            ImageLoader.startActivity(activity, HelpHistoryActivity.class, false);
        }
        if (menuItem.getItemId() == R.id.nav_my_location) {
            if (activity.selectedItem != null) {
                activity.selectedItem.setChecked(true);
            }
            activity.binding.drawerLayout.closeDrawers();
            // Closes the drawer before refreshing the dashboard, and leaves selectedItem
            // unchanged.
            activity.refreshDashboard();
        }
        if (menuItem.getItemId() == R.id.nav_change_password) {
            ImageLoader.startActivity(activity, ChangePasswordActivity.class, false);
        }
        if (menuItem.getItemId() == R.id.nav_e_challan) {
            ImageLoader.startActivity(activity, EChallanActivity.class, false);
        }
        if (menuItem.getItemId() == R.id.nav_feedback) {
            // Feedback opens only online. Otherwise a snackbar is shown and nothing opens.
            if (ImageLoader.isNetworkAvailable(activity)) {
                ImageLoader.startActivity(activity, ComplaintActivity.class, false);
            } else {
                AppUtils.showSnackbar(activity.binding.coordinatorLayout,
                        "No network available, please check your WiFi or data connection and try again later.");
            }
        }
        if (menuItem.getItemId() == R.id.nav_contact_us) {
            ImageLoader.startActivity(activity, ContactUsActivity.class, false);
        }
        if (menuItem.getItemId() == R.id.nav_radio) {
            ImageLoader.startActivity(activity, RadioActivity.class, false);
        }
        if (menuItem.getItemId() == R.id.nav_radio) {
            if (activity.selectedItem != null) {
                activity.selectedItem.setChecked(true);
            }
        }
        if (menuItem.getItemId() == R.id.nav_sign_out) {
            if (activity.selectedItem != null) {
                activity.selectedItem.setChecked(true);
            }
            // This branch only asks; any sign-out is left to the confirmation dialog.
            activity.showConfirmDialog("Are you sure you want to sign out?");
        }
        // Returning true for every item tells NavigationView the event was handled and that the
        // item should show as selected.
        return true;
    }
}
