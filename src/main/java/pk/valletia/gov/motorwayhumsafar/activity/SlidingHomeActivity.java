/*
 * Runs the home screen. onCreate builds the data-bound layout and drawer header, then puts the
 * dashboard fragment in R.id.drawer_content as the only back-stack entry. Toolbar and drawer
 * clicks arrive in onClick, which either opens another activity or loads advisories. Advisories
 * come from the API when online (request code 10002, answered in onSuccess or onFailure) or from
 * the stored Sugar ORM tables when offline. Both paths fill the shared roads and advisories lists
 * and meet in onAdvisoryLoaded, which opens a dialog of advisories filtered by a road spinner.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import app.helper.ImageLoader;
import app.adapter.AdvisoryAdapter;
import app.adapter.RoadsSpinnerAdapter;
import app.api.ApiCallback;
import app.api.ApiResponseListener;
import app.api.ApiClient;
import app.auth.ListenerHolderPresenter;
import app.databinding.MainBinding;
import app.drawable.ProgressDrawable;
import pk.valletia.gov.motorwayhumsafar.listener.SlidingHomeNavigationListener;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.ui.util.ExitListener;

import java.util.ArrayList;
import java.util.List;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryCategoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryModel;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.AdvisoryResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.advisory.RoadsModel;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarApplication;
import pk.valletia.gov.motorwayhumsafar.fragment.DashboardFragment;
import pk.valletia.gov.motorwayhumsafar.fragment.EditProfileFragment;
import pk.valletia.gov.motorwayhumsafar.widget.ImageViewRoundedStroke;

/**
 * Home screen with a navigation drawer. It hosts the dashboard fragment in R.id.drawer_content,
 * shows the advisory list dialog and handles header and toolbar clicks. Advisory API results come
 * back through ApiResponseListener.
 */
public class SlidingHomeActivity extends MotorwayHumsafarActivity implements ListenerHolderPresenter.ListenerCallback, ApiResponseListener, View.OnClickListener {

    /**
     * Set in initViews. The drawer, navigation view, snackbar host and toolbar images are all
     * reached through it, so initViews has to run first in onCreate.
     */
    public MainBinding binding;
    public ListenerHolderPresenter navPresenter;
    public DashboardFragment dashboardFragment = null;
    public Fragment currentFragment = null;
    /**
     * Drawer item captured in setupNavigation. onResume, the advisory dialog, the logout dialog
     * and the home button call setChecked on it again, so the drawer highlight returns to this
     * item after those interactions.
     */
    public MenuItem selectedItem = null;

    public Context context;

    public TextView phoneView;

    public TextView userNameView;

    public ImageViewRoundedStroke userPhoto;

    public LinearLayout nhmpLayout;

    public LinearLayout nhsoLayout;

    public View headerView;

    public ProgressDialog progressDialog;

    /**
     * Road list for the advisory spinner. onAdvisoryLoaded inserts an "All Roads" entry at index
     * 0, so spinner position N maps directly to roads.get(N).
     */
    public List<RoadsModel> roads;

    /**
     * Full advisory list for the dialog. Spinner position 0 restores a copy of it, while every
     * other position queries the stored table instead.
     */
    public List<AdvisoryModel> advisories;

    public ProgressDrawable progressDrawable;

    public Resources resources;

    /**
     * Set when a sync is started from the sync image; while it is true, further taps on that image
     * do nothing.
     */
    public boolean syncing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // initContext sets resources, which initProgressDrawable reads next. setupNavigation
        // relies on the binding created by initViews, so the order of these calls matters.
        initContext();
        initProgressDrawable();
        setupNavigation();
    }

    /**
     * init progress drawable
     */
    public void initProgressDrawable() {
        progressDrawable = new ProgressDrawable(resources);
        // The colour is applied to the drawable's paint, and invalidateSelf asks it to redraw with
        // the new white colour.
        progressDrawable.paint.setColor(resources.getColor(R.color.white));
        progressDrawable.invalidateSelf();
    }

    @Override
    public void onResume() {
        super.onResume();
        setVisible(true);
        // Re-checking the stored item restores the drawer highlight when the user returns to this
        // screen.
        if (selectedItem != null) {
            selectedItem.setChecked(true);
        }
    }

    public void setupNavigation() {
        AppPreference.getBoolean(SlidingHomeActivity.this, "is_guest");
        // The listener is attached, the dashboard item is checked and the dashboard is shown only
        // when the navigation view exists in the layout. Reading getCheckedItem right after
        // setCheckedItem captures that dashboard item as selectedItem.
        if (binding.navigationView != null) {
            binding.navigationView.setNavigationItemSelectedListener(new SlidingHomeNavigationListener(this));
            binding.navigationView.setCheckedItem(R.id.nav_dasboard);
            selectedItem = binding.navigationView.getCheckedItem();
            showDashboard();
        }
    }

    public void showAdvisories() {
        // The adapter gets its own copy of advisories. The spinner can then replace
        // advisoryAdapter.items without altering the source list that position 0 restores.
        final AdvisoryAdapter advisoryAdapter = new AdvisoryAdapter(context, new ArrayList<>(advisories));
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(context);
        dialogBuilder.setAdapter(advisoryAdapter);
        dialogBuilder.setHeader(R.layout.nav_header_advisory);
        dialogBuilder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus listHelper, Object o, View view, int i) {
                // Tapping any row re-checks the remembered drawer item first. A route is opened
                // only for an AdvisoryModel that has all four coordinates.
                if (selectedItem != null) {
                    selectedItem.setChecked(true);
                }
                if (o instanceof AdvisoryModel) {
                    AdvisoryModel advisoryModel = (AdvisoryModel) o;
                    if (advisoryModel != null && advisoryModel.getStartLat() != null && advisoryModel.getStartLong() != null
                            && advisoryModel.getEndLat() != null && advisoryModel.getEndLong() != null) {
                        // Builds a directions URL from saddr to daddr. Each coordinate string goes
                        // through Double.parseDouble, so "31.5" becomes 31.5, while a non-numeric
                        // string throws NumberFormatException before the intent is sent.
                        Intent actionView = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="
                                + Double.parseDouble(advisoryModel.getStartLat()) + "," + Double.parseDouble(advisoryModel.getStartLong()) + "&daddr=" +
                                Double.parseDouble(advisoryModel.getEndLat()) + "," + Double.parseDouble(advisoryModel.getEndLong())));
                        // setPackage limits the intent to the Google Maps app instead of letting
                        // any ACTION_VIEW handler take the URL.
                        actionView.setPackage("com.google.android.apps.maps");
                        context.startActivity(actionView);
                    }
                }
            }
        });
        // Dismissing the dialog also restores the checked drawer item.
        dialogBuilder.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogPlus listHelper) {
                if (selectedItem != null) {
                    selectedItem.setChecked(true);
                }
            }
        });
        dialogBuilder.setExpanded(true);
        DialogPlus listHelper = dialogBuilder.create();

        // The spinner lives in the dialog header, so it can only be looked up after create(). With
        // a null or empty road list, no adapter is set on it.
        Spinner roadSpinner = (Spinner) listHelper.getHeaderView().findViewById(R.id.spinner);
        if (roads != null && roads.size() > 0) {
            roadSpinner.setAdapter(new RoadsSpinnerAdapter(SlidingHomeActivity.this, R.layout.spinner_drop_down, R.id.title, roads));
        }

        roadSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the "All Roads" entry and shows the full list again. Another
                // position, e.g. 2 with roads [All Roads, M-1, M-2], takes roads.get(2).getName()
                // = "M-2" and reloads the adapter with stored advisories whose road equals it.
                // notifyDataSetChanged is needed because assigning items alone does not redraw the
                // list.
                if (position == 0) {
                    advisoryAdapter.items = new ArrayList<>(advisories);
                    advisoryAdapter.notifyDataSetChanged();
                } else {
                    // The size check keeps roads.get(position) in range if the spinner reports a
                    // position past the end of the list.
                    if (roads != null && roads.size() > position) {
                        ArrayList<AdvisoryModel> advisoryByRoads = findAdvisoriesByRoad(roads.get(position).getName());
                        advisoryAdapter.items = new ArrayList<>(advisoryByRoads);
                        advisoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        listHelper.show();
    }

    public final ArrayList<AdvisoryModel> findAdvisoriesByRoad(String roadName) {
        // Queries the stored AdvisoryModel table with the where clause road=? bound to roadName.
        // Filtering therefore reflects the last saved data rather than the in-memory advisories
        // list.
        return new ArrayList<>(com.orm.SugarRecord.find(AdvisoryModel.class, "road=?", roadName));
    }

    public void showDashboard() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Nothing happens when the container already holds a DashboardFragment, so repeated calls
        // do not add duplicate entries.
        Fragment selectedFragment = getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        if (!(selectedFragment instanceof DashboardFragment)) {
            // The dashboard instance is created once and reused on later calls.
            if (dashboardFragment == null) {
                dashboardFragment = new DashboardFragment();
            }
            currentFragment = dashboardFragment;
            if (currentFragment != null) {
                // Popping everything inclusively first empties the back stack, so after the commit
                // the dashboard is its only entry. onBackPressed treats a count of one as the
                // point to ask about exiting.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.drawer_content, currentFragment);
                // add to back stack, then commit
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                Log.e("MainActivity", "Error in creating fragment");
            }
        }
    }

    /**
     * One button signs out through AppUtils.logout, which opens login. The other restores the
     * checked drawer item and closes the dialog.
     */
    public void showConfirmDialog(final String message) {
        MaterialDialog.Builder confirmDialogBuilder = new MaterialDialog.Builder(this);
        confirmDialogBuilder.content(message);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        confirmDialogBuilder.cancelable(false);
        confirmDialogBuilder.positiveText(R.string.btn_ok);
        confirmDialogBuilder.negativeText(R.string.btn_cancel);
        confirmDialogBuilder.negativeColor(getResources().getColor(R.color.app_header_bg));
        confirmDialogBuilder.positiveColor(getResources().getColor(R.color.app_header_bg));
        confirmDialogBuilder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                AppUtils.logout(SlidingHomeActivity.this);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                if (selectedItem != null) {
                    selectedItem.setChecked(true);
                }
                dialog.dismiss();
            }
        });
        confirmDialogBuilder.build().show();
    }

    @Override
    public void onBackPressed() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        // backStackCount - 1 > 0 means at least two entries. With only the dashboard entry (count
        // 1), the exit dialog is shown instead of popping to an empty container.
        if (backStackCount - 1 > 0) {
            // popBackStackImmediate runs synchronously, so findFragmentById on the next line
            // already sees the fragment now on top. The drawer check is then re-synced to that
            // fragment.
            getSupportFragmentManager().popBackStackImmediate();

            Fragment selectedFragment = getSupportFragmentManager().findFragmentById(R.id.drawer_content);
            if (selectedFragment instanceof DashboardFragment) {
                binding.navigationView.getMenu().findItem(R.id.nav_dasboard).setChecked(true);
            }else if (selectedFragment instanceof EditProfileFragment) {
                binding.navigationView.getMenu().findItem(R.id.nav_advisory).setChecked(true);
            }
        } else {
            MaterialDialog.Builder confirmDialogBuilder = new MaterialDialog.Builder(this);
            confirmDialogBuilder.content("Are you sure you want to exit?");
            confirmDialogBuilder.positiveText(android.R.string.ok);
            confirmDialogBuilder.negativeText(android.R.string.cancel);
            confirmDialogBuilder.negativeColor(MotorwayHumsafarApplication.getAppResources().getColor(R.color.app_header_bg));
            confirmDialogBuilder.positiveColor(MotorwayHumsafarApplication.getAppResources().getColor(R.color.app_header_bg));
            confirmDialogBuilder.callback(new ExitListener(this));
            confirmDialogBuilder.build().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button opens the drawer only for non-guest users. It returns true in
        // both cases, so a guest's tap is consumed without reaching the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            if (!AppPreference.getBoolean(this, "is_guest")) {
                if (selectedItem != null) {
                    selectedItem.setChecked(true);
                }
                binding.drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }

    }

    public void fetchAdvisory() {
        // The progress dialog stays up until onAdvisoryLoaded, onSuccess or onFailure dismisses
        // it. Request code 10002 is what onSuccess checks to recognise this reply.
        showProgress("Getting advisory...", 100);
        new ApiClient(this).apiService.getAdvisory(AppUtils.getAuthHeaders(),
                AppUtils.getRequestParams(this, true))
                .enqueue(new ApiCallback<>(this, 10002, this));
    }

    public void initContext() {
        // context is this activity, while resources come from the application object. showProgress
        // builds its dialog on context, so this must run before any progress is shown.
        context = this;
        resources = MotorwayHumsafarApplication.getAppResources();
    }

    public void onSyncStart() {

    }

    public void onAdvisoryLoaded() {
        // Progress is dismissed first because both the online and the offline path show a dialog
        // before arriving here.
        dismissProgress();

        // The "All Roads" placeholder is added after onSuccess has already saved the roads, so it
        // exists only in memory. Both callers assign a fresh roads list just before calling, so
        // each load adds it once.
        if (roads != null) {
            RoadsModel roadsModel = new RoadsModel();
            roadsModel.setName("All Roads");
            roadsModel.setRoadLabel("");
            roads.add(0, roadsModel);
        }

        // A null or empty advisory list shows a snackbar instead of an empty dialog.
        if (advisories != null && advisories.size() > 0) {
            showAdvisories();
        } else {
            AppUtils.showSnackbar(binding.coordinatorLayout, "No advisory list found.");
        }
    }

    public void startSync() {

    }

    public void bindUserData() {
        // Only the first stored UserData row is shown. With no row, the header views keep their
        // layout defaults.
        UserData userData = com.orm.SugarRecord.first(UserData.class);
        if (userData != null) {
            if (userData.getName() != null) {
                userNameView.setVisibility(View.VISIBLE);
                userNameView.setText(userData.getName());
            } else {
                userNameView.setVisibility(View.GONE);
            }

            // A null or empty mobile number hides the phone line. Otherwise AppUtils formats the
            // number from the whole UserData record.
            if (userData.getMobileNumber() != null && !userData.getMobileNumber().equalsIgnoreCase("")) {
                phoneView.setVisibility(View.VISIBLE);
                phoneView.setText(AppUtils.getFormattedMobile(userData));
            } else {
                phoneView.setVisibility(View.GONE);
            }

            userPhoto.setBorderColor(getResources().getColor(R.color.colorPrimary));
            userPhoto.setBorderWidth((int) getResources().getDimension(R.dimen._1sdp));
            ImageLoader.load(userPhoto, userData.getImage());
        }
    }

    public final void showProgress(String message, int max) {
        // One ProgressDialog is created lazily and reused, and later calls only update its message
        // and max. show is called only when the dialog is not already visible. Because it is not
        // cancelable, the user cannot close it, so a matching dismissProgress, onSuccess or
        // onFailure is required.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Any failed request shows the server message and closes the non-cancelable spinner, which
        // the user could not close otherwise.
        AppUtils.showSnackbar(binding.coordinatorLayout, serverResponse.getMessage());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void setLoadingVisible(final boolean isLoading) {
        binding.syncImage.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        // Replies with other request codes only close the progress dialog.
        if (serverResponse.getRequestCode() == 10002) {
            AdvisoryResponse response = (AdvisoryResponse) serverResponse;
            if (response.getCode().equalsIgnoreCase("200") && response.getAdvisoryDataModel() != null) {
                // The three advisory tables are cleared and then refilled from this reply, each
                // save in its own transaction. The stored data then matches the latest successful
                // reply, which the offline path and the road filter both read.
                com.orm.SugarRecord.deleteAll(AdvisoryModel.class);
                com.orm.SugarRecord.deleteAll(RoadsModel.class);
                com.orm.SugarRecord.deleteAll(AdvisoryCategoryModel.class);

                com.orm.SugarRecord.saveInTx(response.getAdvisoryDataModel().getAdvisoryModels());
                com.orm.SugarRecord.saveInTx(response.getAdvisoryDataModel().getRoadsModels());
                com.orm.SugarRecord.saveInTx(response.getAdvisoryDataModel().getCategories());

                // The same lists that were just saved become the in-memory lists, and
                // onAdvisoryLoaded then adds the placeholder road to roads.
                roads = response.getAdvisoryDataModel().getRoadsModels();
                advisories = response.getAdvisoryDataModel().getAdvisoryModels();

                onAdvisoryLoaded();
            } else {
                AppUtils.showSnackbar(binding.coordinatorLayout, serverResponse.getMessage());
            }
        }
        // Runs for every reply code, including after onAdvisoryLoaded has already dismissed the
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // action holds the activity class to open, so the profile, NHMP and contact cases share
        // one launch call after the switch.
        Class action = null;
        switch (v.getId()) {
            case R.id.iv_sync:
                // The flag blocks a second start from this image while a sync is marked as
                // running.
                if (!syncing) {
                    syncing = true;
                    showProgress("Syncing data...", 100);
                    startSync();
                }
                break;

            case R.id.iv_advisory:
                // With a network, advisories come from the API. Offline, they are read from the
                // tables last filled by onSuccess, and an empty table ends in the no-advisory
                // snackbar.
                if (ImageLoader.isNetworkAvailable(this)) {
                    fetchAdvisory();
                } else {
                    // offline: fall back to the stored advisories
                    showProgress("Please wait!", 100);
                    roads = com.orm.SugarRecord.listAll(RoadsModel.class);
                    advisories = com.orm.SugarRecord.listAll(AdvisoryModel.class);
                    onAdvisoryLoaded();
                }
                break;

            case R.id.iv_menu:
                binding.drawerLayout.openDrawer(Gravity.START);
                break;

            // The phone number, user name and photo in the drawer header all open the profile
            // screen.
            case R.id.tv_phone:
            case R.id.tv_user_name:
            case R.id.ui_user_photo:
                action = ProfileActivity.class;
                break;

            case R.id.ll_nhmp:
                action = NHMPActivity.class;
                break;

            case R.id.ll_nhso:
                action = ContactUsActivity.class;
                break;
        }

        if (action != null) {
            ImageLoader.startActivity(this, action, false);
        }
    }

    public void refreshDashboard() {
        // refreshData is called only when the dashboard is the fragment currently in the
        // container.
        Fragment selectedFragment = getSupportFragmentManager().findFragmentById(R.id.drawer_content);
        if (selectedFragment instanceof DashboardFragment) {
            ((DashboardFragment) selectedFragment).refreshData();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void initViews() {
        // DataBindingUtil.setContentView both inflates the layout and returns the binding that the
        // rest of the class uses.
        binding = (MainBinding) DataBindingUtil.setContentView(this, R.layout.activity_sliding_home);
        // The presenter gets this activity as its ListenerCallback and is bound as the layout's
        // view model.
        navPresenter = new ListenerHolderPresenter(this);
        navPresenter.setListener(this);
        binding.setViewModel(navPresenter);

        TextView versionView = (TextView) binding.navigationView.findViewById(R.id.tv_version);

        nhmpLayout = (LinearLayout) binding.navigationView.findViewById(R.id.ll_nhmp);
        nhsoLayout = (LinearLayout) binding.navigationView.findViewById(R.id.ll_nhso);
        // Header views come from header 0 of the navigation view, while the NHMP and NHSO rows are
        // looked up on the navigation view itself.
        headerView = binding.navigationView.getHeaderView(0);
        userNameView = headerView.findViewById(R.id.tv_user_name);
        phoneView = headerView.findViewById(R.id.tv_phone);
        userPhoto = headerView.findViewById(R.id.ui_user_photo);

        // bindUserData needs the three header views found just above it.
        bindUserData();

        // All these views share this activity's onClick, which tells them apart by view id.
        nhmpLayout.setOnClickListener(this);
        nhsoLayout.setOnClickListener(this);
        userPhoto.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        binding.advisoryImage.setOnClickListener(this);
        binding.menuImage.setOnClickListener(this);
        binding.syncImage.setOnClickListener(this);
    }

}
