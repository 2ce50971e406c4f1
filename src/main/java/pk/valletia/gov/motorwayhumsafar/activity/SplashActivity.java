/*
 * Runs the splash screen. An intro animation plays, and when it ends the permission check starts.
 * Once all five permissions are held, loadData either goes straight to navigateNext when offline
 * or fires the boundaries (10011) and configuration (10013) requests. pendingCount counts finished
 * requests in both onSuccess and onFailure, and at two, runSyncTask hands off to CallbackTask with
 * this activity as its TaskCallbacks. runInBackground stores the boundaries and their version, and
 * onFinish calls navigateNext, which opens the home screen for a logged-in user or the login
 * screen otherwise.
 */
package pk.valletia.gov.motorwayhumsafar.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import app.helper.ImageLoader;

import com.google.firebase.iid.FirebaseInstanceId;

import app.api.ApiCallback;
import app.api.ApiResponseListener;
import app.api.ApiClient;
import app.auth.NoOpPresenter;
import app.callback.TaskCallbacks;
import app.databinding.LoaderBinding;
import app.task.CallbackTask;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;

import app.permission.PermissionCallbacks;
import app.permission.PermissionDialogBuilder;

import java.util.List;
import java.util.Map;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.BoundariesResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.configuration.ConfigurationResponse;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;

public class SplashActivity extends MotorwayHumsafarActivity implements PermissionCallbacks, ApiResponseListener, TaskCallbacks {
    public LoaderBinding binding;
    public NoOpPresenter presenter;
    public Context context;
    /**
     * Number of the two startup requests that have answered, counting both successes and failures.
     * loadData resets it to 0 before sending them.
     */
    public int pendingCount = 0;

    /**
     * Boundaries reply kept from onSuccess until runInBackground stores it. It stays null if that
     * request failed.
     */
    public BoundariesResponse boundaries;
    /**
     * All five permissions are checked together, and loadData runs only when every one is granted.
     */
    public String permissions[] = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be requested before the content view is set, which initBinding does.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.initialize(savedInstanceState, this);
        context = this;
        initBinding();
        playIntroAnimation();
        FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public void onPermissionsDenied(final int requestCode, final List<String> perms) {
        if (perms != null) {
            String permissionsGranted = "";
            String permissionsGrantedText = "";
            for (int i = 0; i < perms.size(); i++) {
                permissionsGranted += perms.get(i);
                permissionsGrantedText += perms.get(i) + "\n";
            }
        }

        // The rationale text is extended with "Location". The negative button finishes the
        // activity, so refusing here closes the splash screen.
        String rationale = getString(R.string.rationale_ask_again) + "\nLocation";
        String title = getString(R.string.title_settings_dialog);
        String positive = getString(R.string.setting);
        String negative = getString(R.string.btn_cancel);
        DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        };

        new PermissionDialogBuilder(this, this, rationale,
                title, positive, negative, negativeListener, 10, null).dialog.show();
    }

    @Override
    public void onPermissionsGranted(final int requestCode, final List<String> perms) {
        if (perms != null) {
            String permissionsDenied = "";
            for (int i = 0; i < perms.size(); i++) {
                permissionsDenied += perms.get(i);
            }
        }
    }

    public void fetchBoundaries() {
        Map<String,String> options=AppUtils.getRequestParams(this,false);
        // Sends the stored version_number, or an empty string when none has been saved yet, e.g.
        // before runInBackground has ever stored one.
        options.put("version_number", AppPreference.getString(this,"version_number")!=null?AppPreference.getString(this,"version_number"):"");
        new ApiClient(this).apiService.getBoundaries(AppUtils.getAuthHeaders(),
                options)
                .enqueue(new ApiCallback<>(this, 10011, context));
    }

    public void fetchConfiguration() {
        Map<String,String> options=AppUtils.getRequestParams(this,false);
        new ApiClient(this).apiService.getConfiguration(AppUtils.getAuthHeaders(),options)
                .enqueue(new ApiCallback<>(this, 10013, context));
    }

    /**
     * EasyPermissions calls this annotated method again once every permission for request code 10
     * is granted, so a successful request leads straight to loadData.
     */
    @AfterPermissionGranted(10)
    private void methodRequiresPermission() {
        if (EasyPermissions.hasPermissions(this, permissions)) {
            loadData();
        } else {
            EasyPermissions.requestPermissions(this,"Application requires following permissions to work properly",10,permissions);
        }
    }

    public void playIntroAnimation() {
        Animation translate = AnimationUtils.loadAnimation(this, R.anim.custom_fadein_translation);
        translate.setDuration(1000);
        binding.loaderLayout.startAnimation(translate);

        translate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}

            public void onAnimationRepeat(Animation animation) {}

            // The permission check waits until the one-second intro animation has finished.
            public void onAnimationEnd(Animation animation) { runPermissionCheck(SplashActivity.this); }

        });
    }

    public void loadData() {
        if (ImageLoader.isNetworkAvailable(this)) {
            // pendingCount is reset before both requests are sent, so a repeated load counts from
            // zero. Without a network, the requests are skipped and the next screen opens at once.
            pendingCount = 0;
            fetchBoundaries();
            fetchConfiguration();
        } else {
            navigateNext();
        }
    }

    public void runSyncTask() {
        new CallbackTask(SplashActivity.this).execute();
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Failures count like successes. If boundaries fails (1) and configuration succeeds (2),
        // the sync task still runs, and runInBackground finds boundaries null and stores nothing.
        if (response.getRequestCode() == 10011) {
            pendingCount++;
        }
        if (response.getRequestCode() == 10013) {
            pendingCount++;
        }

        // both requests have finished
        if (pendingCount == 2) {
            runSyncTask();
        }
    }

    @Override
    public void onTaskStart() {
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10011) {
            pendingCount++;
            // Only kept here; saving to the database happens later in runInBackground.
            boundaries = (BoundariesResponse) response;
        }
        if (response.getRequestCode() == 10013) {
            pendingCount++;
            ConfigurationResponse configurationResponse = (ConfigurationResponse) response;

            if (configurationResponse.getData() != null) {
                if (configurationResponse.getData().getWaittime() != null) {
                    // Both values arrive as strings and go through Integer.parseInt before being
                    // stored under "waittime" and "rangedistance". A null value leaves the earlier
                    // stored one untouched, and a non-numeric one throws NumberFormatException.
                    AppPreference.putInt(this, Integer.parseInt(configurationResponse.getData().getWaittime()),"waittime");
                }
                if (configurationResponse.getData().getRangeDistance() != null) {
                    AppPreference.putInt(this, Integer.parseInt(configurationResponse.getData().getRangeDistance()),"rangedistance");
                }
            }
        }

        // both requests have finished
        if (pendingCount == 2) {
            runSyncTask();
        }
    }

    @Override
    public void onFinish() {
        // Leaving the splash screen happens only here, after the sync task reports completion, or
        // directly from loadData when offline.
        navigateNext();
    }

    @Override
    public void runInBackground() {
        // Only a reply with code "200" and a non-empty boundary list replaces the stored table.
        // Otherwise the earlier boundaries and version stay, and that old version is sent again on
        // the next start.
        if (boundaries != null && boundaries.getCode().equalsIgnoreCase("200")
                && boundaries.getBoundaries() != null && boundaries.getBoundaries().size() > 0) {
            // version + "" turns the version into the string that fetchBoundaries sends as
            // version_number next time.
            AppPreference.putString(this, boundaries.getVersion() + "","version_number");
            com.orm.SugarRecord.deleteAll(Boundaries.class);
            com.orm.SugarRecord.saveInTx(boundaries.getBoundaries());
            pendingCount += 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from another activity re-runs the permission check, which continues to
        // loadData once everything is granted.
        methodRequiresPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets EasyPermissions call onPermissionsGranted,
        // onPermissionsDenied and the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void initBinding() {
        binding = (LoaderBinding) DataBindingUtil.setContentView(this, R.layout.activity_splash);
        presenter = new NoOpPresenter(this);
        binding.setViewModel(presenter);
    }

    public void navigateNext() {
        // The "user_login" preference decides between the home screen and the login flow.
        if (AppPreference.getBoolean(this,"user_login")) {
            ImageLoader.startActivity(this, SlidingHomeActivity.class, true);
        } else {
            AppUtils.redirectToLogin(this);
        }
    }

    /**
     * Static wrapper that the animation listener calls to start the private permission check.
     */
    public static void runPermissionCheck(SplashActivity activity) {
        //Check all permissions
        activity.methodRequiresPermission();
    }
}
