/*
 * Shows the help-request dashboard: a map centred on the user, a countdown while a help request
 * waits, and the officer's progress as push messages arrive. The stored RequestedHelpModel that
 * comes first by request_id descending is the one request tracked. On creation, its status is
 * fetched from the server when online, or replayed from the local copy through handleStatus when
 * offline. Pushes from MyFirebaseMessagingService arrive as a local broadcast and move that
 * request's status on. HelpRequestManager drives the layout and calls back through the HelpView
 * methods. Position fixes come from a MotorwayHumsafarActivity host through onLocationReceived.
 */
package pk.valletia.gov.motorwayhumsafar.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.helper.ImageLoader;
import app.callback.LocationCallback;
import app.databinding.HelpBindingBase;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.auth.CancelRequestClickListener;
import app.auth.DialTextListener;
import app.auth.HelpLineClickListener;
import app.auth.HelpRequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.base.MotorwayHumsafarActivity;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

public class DashboardFragment extends Fragment implements HelpRequestManager.HelpView, GoogleMap.OnCameraIdleListener, OnMapReadyCallback, LocationCallback {

    /**
     * 300000 ms, that is 5 minutes, before the busy dialog; onActivityCreated replaces it when a
     * wait time is stored.
     */
    private int waitTime = 300000;
    /**
     * Milliseconds left in the countdown; each tick subtracts 1000, and resetTimer restores
     * waitTime.
     */
    private int remainingTime = 0;
    private Handler handler = new Handler();
    private TextView timerText, distanceText;
    private View rootView;
    private HelpBindingBase binding;
    private GoogleMap googleMap;
    private HelpRequestManager presenter;
    private View mapView;
    private Marker locationSubscription = null;
    /**
     * Built on the first showBusyDialog call and reused afterwards, so repeated ticks never stack
     * dialogs.
     */
    private MaterialDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding and presenter survive view recreation, so a second onCreateView returns the
        // same root view and keeps the presenter's state.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);
            rootView = binding.getRoot();
        }
        if (presenter == null) {
            presenter = new HelpRequestManager(getContext());
            presenter.listener = this;
            presenter.binding = binding;
            binding.setModel(presenter);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored value is in minutes: 3 gives 3 × 60 × 1000 = 180000 ms. Zero or less keeps
        // the default.
        if (AppPreference.getInt(getActivity(), "waittime") > 0) {
            waitTime = AppPreference.getInt(getActivity(), "waittime") * 60 * 1000;
        }
        // The countdown is refilled before refreshRequestStatus, which may start it through
        // handleStatus.
        remainingTime = waitTime;
        refreshRequestStatus();

        // Only a MotorwayHumsafarActivity host delivers fixes; with any other host, location
        // updates do not recentre the map.
        if (getActivity() instanceof MotorwayHumsafarActivity) {
            ((MotorwayHumsafarActivity) getActivity()).setLocationListener(this);
        }
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted first, so the runnable keeps ticking once a second until
            // removeCallbacks stops it, even after time runs out. Each later tick calls
            // showBusyDialog again, which shows the cached dialog only when it is hidden.
            handler.postDelayed(this, 1000);
            remainingTime -= 1000;

            if (remainingTime <= 0) {
                showBusyDialog();
            } else if (timerText != null) {
                // formatElapsedTime takes seconds: with 125000 ms left, it gets 125 and shows
                // 02:05.
                timerText.setText(DateUtils.formatElapsedTime(remainingTime / 1000));
            }
        }
    };

    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action_notification_receiver")) {
                String requestJson = intent.getStringExtra("request_body");
                // With no stored request, requestedHelpModel stays null, so the arrived, accepted
                // and completed handlers return early.
                String requestId = "";
                RequestedHelpModel requestedHelpModel = null;
                // The first row by request_id descending is the current request, the same choice
                // that refreshRequestStatus and showBusyDialog make.
                List<RequestedHelpModel> requestedHelpModels =
                        RequestedHelpModel.listAll(RequestedHelpModel.class, "request_id DESC");
                if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                    requestedHelpModel = requestedHelpModels.get(0);
                    if (requestedHelpModel == null)
                        return;
                    requestId = requestedHelpModel.getRequestId();
                }

                try {
                    JSONObject jsonObject = new JSONObject(requestJson);
                    // A body that is not valid JSON or has no notification_type throws
                    // JSONException, which is only logged.
                    String notificationType = jsonObject.getString("notification_type");
                    // A push naming a request other than the current one is dropped; a push with
                    // no request_id is applied to the current request.
                    if (jsonObject.has("request_id")) {
                        String notiRequestId = jsonObject.getString("request_id");
                        if (!notiRequestId.equals(requestId))
                            return;
                    }
                    if (notificationType.equals("location_update")) {
                        DashboardFragment.this.handleLocationUpdate(jsonObject);
                    } else if (notificationType.equals("arrived")) {
                        DashboardFragment.this.onArrived(requestedHelpModel);
                    } else if (notificationType.equals("accepted")) {
                        // The countdown stops before the acceptance is applied, so the busy dialog
                        // cannot appear for an accepted request.
                        resetTimer();
                        DashboardFragment.this.handleAccepted(jsonObject, requestedHelpModel);
                    } else if (notificationType.equals("completed")) {
                        DashboardFragment.this.onCompleted(requestedHelpModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * When online, the status is requested from the server with callback code 10008, and the
     * presenter handles the reply. When offline, the locally stored status is replayed through
     * handleStatus. With no stored request, nothing happens.
     */
    private void refreshRequestStatus() {

        List<RequestedHelpModel> requestedHelpModels =
                RequestedHelpModel.listAll(RequestedHelpModel.class, "request_id DESC");
        if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
            RequestedHelpModel requestedHelpModel = requestedHelpModels.get(0);
            if (requestedHelpModel == null)
                return;
            String requestId = requestedHelpModel.getRequestId();
            if (ImageLoader.isNetworkAvailable(getActivity())) {
                Map<String, String> params = presenter.buildExpireParams(requestId);
                presenter.showProgress("Getting help status...", 100);
                new ApiClient(presenter.context).apiService.requestStatus(AppUtils.getAuthHeaders(), params)
                        .enqueue(new ApiCallback<>(presenter, 10008, presenter.context));
            } else {
                handleStatus(requestedHelpModel);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initMap();
        // This listens for the action that MyFirebaseMessagingService broadcasts. The registration
        // of an earlier resume is dropped first, so each push is handled once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(notificationReceiver, new IntentFilter("action_notification_receiver"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown and the push receiver end with the fragment; a request still waiting
        // starts its countdown again when the fragment is created anew and reads its status.
        handler.removeCallbacks(timerRunnable);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(notificationReceiver);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Without either permission, the my-location layer stays off and the layout change
                // below is skipped as well.
                return;
            }
            googleMap.setMyLocationEnabled(true); //show current location button

            googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            });
            // mapView, stored by initMap before getMapAsync, is searched: the view with id 2,
            // found beside the view with id 1, has its layout params changed.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
            // position at the top, with margins
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rlp.setMargins(0, (int) getResources().getDimension(R.dimen._60sdp), (int) getResources().getDimension(R.dimen._10sdp), 0);

        }
    }

    private void moveCamera(LatLng position) {
        // Until the map callback has run, googleMap is null and the camera is not moved.
        if (position != null && googleMap != null) {
            // Any running camera animation is stopped first so it does not override the jump;
            // every recentre uses zoom 17.
            googleMap.stopAnimation();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17));
        }
    }


    public void refreshData() {
        presenter.lookupBoundary(true);
    }

    private void initMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // mapView is stored before getMapAsync, so it is set when onMapReady uses it. This runs on
        // every resume, and each run requests the map callback again.
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);
    }

    /**
     * Stops the countdown, refills it to waitTime and clears the shown time, but does not start a
     * new count.
     */
    private void resetTimer() {
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
            remainingTime = waitTime;
            if (timerText != null)
                timerText.setText("");
        }
    }

    public void refreshLocation() {
        if (getActivity() instanceof MotorwayHumsafarActivity) {
            MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity) getActivity();
            if (activity != null) {
                // getLastLatLng returns 0,0 before the first fix, so the camera then moves to that
                // point.
                LatLng latLng = activity.getLastLatLng();
                moveCamera(latLng);
            }
        }
    }

    @Override
    public void onLocationReceived(Location lastLocation) {
        // Every fix recentres the camera at zoom 17, so the map follows the user.
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            moveCamera(latLng);
        }
    }

    /**
     * Missing or non-numeric coordinates throw inside updateDistance and are caught and logged
     * here, leaving the distance text unchanged.
     */
    private void handleLocationUpdate(JSONObject jsonObject) {
        try {
            String latitude = jsonObject.getString("latitude");
            String longitude = jsonObject.getString("longitude");
            updateDistance(latitude, longitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onArrived(RequestedHelpModel requestedHelpModel) {
        // An arrived push is ignored when no request is stored.
        if (requestedHelpModel == null)
            return;
        // The status is saved before the screen changes, so a later offline handleStatus replays
        // the arrived view.
        requestedHelpModel.setStatus("arrived");
        requestedHelpModel.save();
        presenter.resetDialogs();
        presenter.binding.helpRequestedLayout.setVisibility(View.INVISIBLE);
        presenter.binding.sessionLayout.setVisibility(View.INVISIBLE);
        ImageView officerImage = (ImageView) presenter.binding.arrivedLayout.findViewById(R.id.iv_image);
        TextView officerName = (TextView) presenter.binding.arrivedLayout.findViewById(R.id.tv_officer_name);
        TextView officerNumber = (TextView) presenter.binding.arrivedLayout.findViewById(R.id.tv_officer_number);
        TextView cancelText = (TextView) presenter.binding.arrivedLayout.findViewById(R.id.tv_cancel);
        TextView feedbackText = (TextView) presenter.binding.arrivedLayout.findViewById(R.id.tv_feedback);
        officerName.setText(requestedHelpModel.getOfficerName());
        // With no boundary known, the number text keeps whatever the layout had.
        Boundaries boundary = presenter.currentBoundary;
        if (boundary != null) {
            if (boundary.getPhoneNumber() != null) {
                officerNumber.setText(presenter.currentBoundary.getPhoneNumber());
                officerNumber.setOnClickListener(new DialTextListener(presenter, officerNumber));
            } else {
                officerNumber.setText("No help line number found");
            }
        }
        // This replaces the help-line listener set above, so tapping the number always uses
        // HelpLineClickListener.
        officerNumber.setOnClickListener(new HelpLineClickListener(presenter));
        cancelText.setOnClickListener(new CancelRequestClickListener(presenter));
        // The feedback text uses the same listener type as the cancel text, but also gets the
        // request.
        feedbackText.setOnClickListener(new CancelRequestClickListener(presenter, requestedHelpModel));
        presenter.officerArrived = true;
        presenter.refreshView();
    }

    private void handleAccepted(JSONObject jsonObject, RequestedHelpModel requestedHelpModel) {
        if (requestedHelpModel == null)
            return;
        try {
            // The status changes first but is saved only after all four keys are read. If any key
            // is missing, the exception skips save, updateDistance and showRequestedHelp, so the
            // stored status stays as it was.
            requestedHelpModel.setStatus("session_started");
            String latitude = jsonObject.getString("latitude");
            String longitude = jsonObject.getString("longitude");
            String name = jsonObject.getString("name");
            String number = jsonObject.getString("mobile_number");

            requestedHelpModel.setOfficerLatitude(latitude);
            requestedHelpModel.setOfficerLongitude(longitude);
            requestedHelpModel.setOfficerName(name);
            requestedHelpModel.setOfficerNumber(number);
            requestedHelpModel.save();
            updateDistance(latitude, longitude);
            presenter.showRequestedHelp(requestedHelpModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTimerView(TextView textView) {
        // Until the presenter supplies this view, ticks still count down but show nothing.
        timerText = textView;
    }

    @Override
    public void updateRequestView(RequestedHelpModel requestedHelpModel) {
        handleStatus(requestedHelpModel);
    }

    private void onCompleted(RequestedHelpModel requestedHelpModel) {
        // A completed push is ignored when no request is stored.
        if (requestedHelpModel == null)
            return;
        requestedHelpModel.setStatus("completed");
        requestedHelpModel.save();
        if (locationSubscription != null)
            locationSubscription.remove();
        // The request id is passed so that the feedback dialog belongs to the completed request.
        presenter.showFeedbackDialog(requestedHelpModel.getRequestId());
    }

    public void showBusyDialog() {
        if (dialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.content("Officers are busy at the moment. Please try again later.");
            // Not cancelable, so back presses and outside taps do not close it; only the OK button
            // acts.
            builder.cancelable(false);
            builder.title(getString(R.string.app_name));
            builder.positiveText(R.string.btn_ok);
            builder.positiveColor(getResources().getColor(R.color.app_header_bg));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    // Resetting removes the runnable, so the dialog is not shown again until a
                    // countdown starts anew. When offline, the request stays open and only a toast
                    // appears.
                    resetTimer();
                    if (ImageLoader.isNetworkAvailable(getActivity())) {
                        List<RequestedHelpModel> requestedHelpModels =
                                RequestedHelpModel.listAll(RequestedHelpModel.class, "request_id DESC");
                        if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                            // The latest stored request is cancelled through the presenter, using
                            // the same parameters as the status query.
                            presenter.cancelHelp(presenter.buildExpireParams(requestedHelpModels.get(0).getRequestId()));
                        }

                    } else {
                        AppUtils.showToast(getActivity(), "Please enable internet in order to proceed.");
                    }
                }

                @Override
                public void onNegative(MaterialDialog dialog) {

                }
            });
            dialog = builder.build();
        }
        if (!dialog.isShowing())
            dialog.show();
    }

    private void updateDistance(String latitude, String longitude) {
        if (latitude != null && longitude != null) {
            // Both coordinates arrive as decimal strings; Double.parseDouble throws
            // NumberFormatException on anything else.
            LatLng officerLatLng = new LatLng(Double.parseDouble(latitude),
                    Double.parseDouble(longitude));
            MotorwayHumsafarActivity activity = (MotorwayHumsafarActivity) getActivity();
            if (activity != null) {
                LatLng latLng = activity.getLastLatLng();
                if (latLng != null) {
                    float[] distanceInKm = new float[1];
                    // distanceBetween writes the distance in metres into element 0; dividing by
                    // 1000 gives kilometres, so 2345 m shows as 2.3 KM away.
                    android.location.Location.distanceBetween(
                            latLng.latitude,
                            latLng.longitude, officerLatLng.latitude,
                            officerLatLng.longitude,
                            distanceInKm);

                    if (distanceText == null)
                        distanceText = (TextView) binding.officerLayout.findViewById(R.id.tv_distance);
                    distanceText.setText(String.format("%.1f", distanceInKm[0] / 1000) + " KM away");
                }
            }
        }
    }

    @Override
    public void drawBoundaryPolygon(ArrayList<LatLng> options, final LatLng position) {
        // Only position is used; the polygon points are ignored. runOnUiThread runs the camera
        // move on the main thread, at once if already there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                moveCamera(position);
            }
        });
    }

    @Override
    public void setSessionVisible(boolean isShow) {
        // Showing the session posts the first tick one second out; hiding it does not stop the
        // count, only resetTimer does.
        if (isShow)
            handler.postDelayed(timerRunnable, 1000);
    }

    @Override
    public void setMapEnabled(boolean isShow) {
        // Enabling the map ends the waiting state: the countdown stops, and any officer marker is
        // removed and cleared.
        if (isShow) {
            resetTimer();
            if (locationSubscription != null) {
                locationSubscription.remove();
                locationSubscription = null;
            }
        }
    }

    protected void handleStatus(RequestedHelpModel helpModel) {
        // Statuses compare ignoring case, and an unknown status changes nothing. help_requested
        // restarts the countdown from the full wait and shows the waiting dialog. session_started
        // shows the officer and the distance, while arrived and completed reuse the push handlers.
        if (helpModel.getStatus().equalsIgnoreCase("help_requested")) {
            resetTimer();
            handler.postDelayed(timerRunnable, 1000);
            presenter.showHelpRequestedDialog();
        } else if (helpModel.getStatus().equalsIgnoreCase("session_started")) {
            updateDistance(helpModel.getOfficerLatitude(), helpModel.getOfficerLongitude());
            presenter.showRequestedHelp(helpModel);
        } else if (helpModel.getStatus().equalsIgnoreCase("arrived")) {
            onArrived(helpModel);
        } else if (helpModel.getStatus().equalsIgnoreCase("completed")) {
            onCompleted(helpModel);
        }
    }
}
