/*
 * Drives a roadside help request from picking a category to giving feedback. A picked category
 * starts a background load of stored boundary polygons, which are fetched from the server when
 * none are stored. A point-in-polygon test then places the current location in one boundary. That
 * boundary's direction points lead to a help request sent through ApiClient; vehicle-required
 * categories skip the points and send the request at once. Every network reply comes back to
 * onSuccess or onFailure, routed by the integer request code given to ApiCallback, and failures,
 * cancels and feedback all end in resetRequest. The host screen supplies binding and a HelpView
 * listener, which receives map, timer and status updates.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.iid.FirebaseInstanceId;

import app.helper.ImageLoader;
import app.callback.TaskCallbacks;
import app.databinding.HelpBindingBase;
import app.task.CallbackTask;
import app.adapter.HelpCategoryAdapter;
import app.ui.util.AppPreference;
import app.ui.util.AppUtils;
import app.api.ApiCallback;
import app.api.ApiResponseListener;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.activity.SlidingHomeActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.Boundaries;
import pk.valletia.gov.motorwayhumsafar.api.response.boundaries.BoundariesResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.findinradius.FindInRadiusResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.HelpCategory;
import pk.valletia.gov.motorwayhumsafar.api.response.login.UserData;
import pk.valletia.gov.motorwayhumsafar.api.response.requesthelp.HelpRequestResponse;
import pk.valletia.gov.motorwayhumsafar.model.RequestedHelpModel;

/**
 * Holds one help request's state in public fields that its dialogs, background tasks and API
 * callbacks all share. It is both the TaskCallbacks for lookupBoundary and the ApiResponseListener
 * for every call it enqueues.
 */
public class HelpRequestManager implements ScreenPresenter, View.OnClickListener, ApiResponseListener, TaskCallbacks {

    public Context context;
    public HelpBindingBase binding;
    public ProgressDialog progressDialog;
    /**
     * Last boundary refresh reply, kept on the manager so the storing task started in onSuccess
     * can read it.
     */
    public BoundariesResponse boundariesResponse;
    /**
     * Boundary rows read from local storage in runInBackground or replaced from a server reply.
     * When this is null or empty, loadBoundaries fetches from the server or gives up instead of
     * searching.
     */
    public List<Boundaries> boundaries;
    /**
     * Display text of the direction point the user tapped in showDirectionDialog. Confirming that
     * dialog is refused while it is null, and resetRequest clears it.
     */
    public String selectedDirection = null;
    /**
     * The feedback, confirm and help-requested sheets are each built once and reused on later
     * calls. resetDialogs dismisses whichever of them exist.
     */
    public BottomSheetDialog helpRequestedDialog = null, confirmDialog = null, feedbackDialog = null;
    public HelpView listener;
    /**
     * isRequesting blocks a second category pick while one request is under way. toggleOverlay and
     * togglePanel read the two shown flags in an inverted way: a true value makes the next toggle
     * expand the view and clear the flag.
     */
    public boolean isRequesting = false, isOverlayShown = false, isPanelShown = false;
    /**
     * Bound from the confirm sheet when a direction is confirmed. validateVehicleInput reads them,
     * so calling it before that sheet exists fails through its catch.
     */
    public EditText vehicleLabelInput, vehicleNumberInput, vehicleYearInput, vehicleAlphabetInput;
    /**
     * The picked category. runInBackground may swap it for vehicle requests, and its id becomes
     * request_type.
     */
    public HelpCategory helpCategory = null;
    /**
     * Written by findNearestBoundary from AppUtils.getCurrentLocation; when it is null, no
     * boundary can be matched.
     */
    public LatLng currentLocation;
    /**
     * The boundary polygon that contains currentLocation, or null after a lookup that found none.
     * Its names, points and ids feed the dialogs and buildRequestParams.
     */
    public Boundaries currentBoundary;
    public TextView timerText;
    /**
     * When true, the boundary lookup ends by showing the location sheet instead of going on with a
     * help request. lookupBoundary sets it.
     */
    public boolean showLocationDialog = false;
    /**
     * Set once the officer has arrived; refreshView then shows the arrived panel.
     */
    public boolean officerArrived = false;
    /**
     * Set when the picked category has id "4". Such requests skip the direction dialog and are
     * sent straight away with the stored user's mobile and registration number.
     */
    public boolean isVehicleRequired = false;
    /**
     * Outputs of validateVehicleInput: the joined plate text on success and the message shown on
     * failure. Both are cleared to empty at the start of each call.
     */
    public String vehicleNumber;
    public String errorMessage;

    /**
     * binding and listener are not assigned here. The owner must set both before calling any
     * method that touches views or the map, such as resetRequest or findNearestBoundary.
     */
    public HelpRequestManager(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
    }

    /**
     * With boundaries in memory, it searches them in a task and acts on the match. With none and
     * isSync true, it asks the server; the reply (code 10011) stores them and calls back here with
     * isSync false. With none and isSync false, it clears the request flags and reports that no
     * location could be found. The false second pass stops a fetch loop when the server returns
     * nothing usable.
     */
    public final void loadBoundaries(boolean isSync) {
        if(boundaries != null && boundaries.size() > 0)
            new CallbackTask(new TaskCallbacks() {

                @Override
                public void onTaskStart() {
                    // Clears the previous match so onFinish can tell a fresh miss (null) from a
                    // hit.
                    currentBoundary = null;
                }

                @Override
                public void runInBackground() {
                    try {
                        // Sets currentBoundary and currentLocation on the manager when a polygon
                        // contains the location. A JSON error in any polygon stops the search.
                        findNearestBoundary(HelpRequestManager.this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // Reads the match once. Null here covers three cases alike: no location, no
                    // containing polygon, and a parse failure.
                    Boundaries boundary = currentBoundary;
                    hideProgress();
                    if (boundary == null) {
                        resetRequest();
                        // The toast appends "lat,lng" when a location was obtained and nothing
                        // otherwise, e.g. "... Location: 33.6,73.0".
                        AppUtils.showToast(context, "This feature is not available in your area. Please call on '130' for help.\n Location: "
                                + (currentLocation != null ? currentLocation.latitude + "," + currentLocation.longitude : ""));
                        return;
                    }

                    // A location-only lookup stops here and never sends a request.
                    if (showLocationDialog) {
                        showMyLocationDialog();
                        return;
                    }
                    if (!isVehicleRequired) {
                        showDirectionDialog();
                    }
                    else {
                        if (ImageLoader.isNetworkAvailable(context)) {
                            // The first stored UserData row supplies the phone number and plate;
                            // with no row, nothing is sent.
                            UserData userData = com.orm.SugarRecord.first(UserData.class);
                            if (userData != null) {
                                isRequesting = true;
                                // Direction is sent as empty because this path skips the direction
                                // dialog. The reply comes back to onSuccess with code 10005.
                                requestHelp(buildRequestParams(HelpRequestManager.this, "", userData.getMobileNumber(), userData.getRegNo()));
                            }
                        } else
                            AppUtils.showToast(context, "Please enable internet in order to proceed.");
                    }
                }
            }).execute();
        else if (isSync) {
            // Adds the stored boundary version, or an empty value when none is stored.
            Map<String, String> params = AppUtils.getRequestParams(context, false);
            params.put("version_number", AppPreference.getString(context, "version_number") != null ? AppPreference.getString(context, "version_number") : "");
            // The reply is routed to onSuccess with request code 10011.
            new ApiClient(context).apiService.getBoundaries(AppUtils.getAuthHeaders(), params)
                    .enqueue(new ApiCallback<>(this, 10011, context));
        } else {
            // Reached on the second pass when a refresh left no boundaries. The request flags are
            // cleared so another category can be picked.
            isRequesting = false;
            isVehicleRequired = false;
            AppUtils.showToast(context, "We are unable to find your location please try again later.");
        }
    }

    /**
     * Builds a DialogPlus list from the stored categories, leaving out id "5". Cancelling the list
     * resets the whole request.
     */
    public void showHelpCategoryPicker() {
        List<HelpCategory> helpCategories = com.orm.SugarRecord.find(HelpCategory.class, "help_category_id!=?", "5");
        HelpCategoryAdapter adapter = new HelpCategoryAdapter(context, new ArrayList(helpCategories));
        com.orhanobut.dialogplus.DialogPlusBuilder builder = com.orhanobut.dialogplus.DialogPlus.newDialog(context);
        builder.setAdapter(adapter);
        builder.setOnCancelListener(new com.orhanobut.dialogplus.OnCancelListener() {
            public void onCancel(com.orhanobut.dialogplus.DialogPlus dialog) {
                HelpRequestManager.this.resetRequest();
            }
        });
        builder.setOnItemClickListener(new com.orhanobut.dialogplus.OnItemClickListener() {
            public void onItemClick(com.orhanobut.dialogplus.DialogPlus dialog, Object item, View view, int position) {
                // Ignores taps while a request is in progress, so a double tap can't start two
                // lookups.
                if (!HelpRequestManager.this.isRequesting) {
                    HelpRequestManager.this.isRequesting = true;
                    HelpRequestManager.this.helpCategory = (HelpCategory) item;
                    HelpRequestManager.this.binding.tvTitle.setText("Help for : " + HelpRequestManager.this.helpCategory.getHelpCategory());
                    // Only category id "4" marks the request as vehicle-required; every other id
                    // clears the flag.
                    if (HelpRequestManager.this.helpCategory != null && HelpRequestManager.this.helpCategory.getHelpCategoryId().equalsIgnoreCase("4")) {
                        HelpRequestManager.this.isVehicleRequired = true;
                    } else {
                        HelpRequestManager.this.isVehicleRequired = false;
                    }
                    // false means the lookup goes on into a help request instead of only showing
                    // the location sheet.
                    HelpRequestManager.this.lookupBoundary(false);
                    dialog.dismiss();
                }
            }
        });
        builder.setExpanded(false);
        com.orhanobut.dialogplus.DialogPlus helpsDialog = builder.create();
        // The context is cast to Activity, and nothing is shown while that activity is finishing.
        if (!((Activity) context).isFinishing()) {
            helpsDialog.show();
        }
    }

    /**
     * Static entry point that just runs validateVehicleInput on the given manager.
     */
    public static boolean validateVehicle(HelpRequestManager obj) {
        return obj.validateVehicleInput();
    }

    /**
     * Label and number are required; year and alphabet are optional. The plate is joined with
     * hyphens as label-year-number or label-number, with -alphabet added when given; e.g. label
     * "ABC", year "2019", number "123" and no alphabet give "ABC-2019-123". On failure it sets an
     * error, focuses the field, shows a toast and returns false. Any exception, such as unbound
     * inputs, gives a generic message and false.
     */
    public final boolean validateVehicleInput() {
        try {
            vehicleNumber = "";
            errorMessage = "";
            if (!vehicleLabelInput.getText().toString().equalsIgnoreCase("")) {
                if (!vehicleNumberInput.getText().toString().equalsIgnoreCase("")) {
                    errorMessage = vehicleNumberInput.length() == 0 ? "Please enter vehicle number" : "";
                    if (errorMessage.equalsIgnoreCase("")) {
                        String alphabet = "";
                        // A blank alphabet leaves the suffix off.
                        if (!vehicleAlphabetInput.getText().toString().equalsIgnoreCase(""))
                            alphabet = vehicleAlphabetInput.getText().toString();
                        if (!vehicleYearInput.getText().toString().equalsIgnoreCase(""))
                            vehicleNumber = AppUtils.getTrimmedText(vehicleLabelInput) + "-" + AppUtils.getTrimmedText(vehicleYearInput) + "-" +
                                    AppUtils.getTrimmedText(vehicleNumberInput);
                        else
                            vehicleNumber = AppUtils.getTrimmedText(vehicleLabelInput) + "-" + AppUtils.getTrimmedText(vehicleNumberInput);
                        // Only a non-empty alphabet adds a fourth part, which matches the
                        // four-part split used to prefill the confirm sheet.
                        if (!alphabet.equalsIgnoreCase(""))
                            vehicleNumber += "-" + alphabet;
                        return true;
                    } else {
                        vehicleNumberInput.setError(errorMessage);
                        vehicleNumberInput.requestFocus();
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                                .show();
                    }

                } else {
                    errorMessage = "Please enter vehicle number";
                    vehicleNumberInput.setError(errorMessage);
                    vehicleNumberInput.requestFocus();
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                errorMessage = "Please enter vehicle label";
                vehicleLabelInput.setError(errorMessage);
                vehicleLabelInput.requestFocus();
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (Exception e) {
            errorMessage = "Please check your vehicle number";
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT)
                    .show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first containing boundary wins: it is stored as currentBoundary and drawn through the
     * listener. With no location or no match, currentBoundary keeps the null its callers set
     * beforehand.
     */
    public static void findNearestBoundary(HelpRequestManager helpRequestManager) throws JSONException {

        if (helpRequestManager.boundaries != null && helpRequestManager.boundaries.size() > 0) {
            helpRequestManager.currentLocation = AppUtils.getCurrentLocation(helpRequestManager.context);

            if (helpRequestManager.currentLocation != null) {
                for (int i = 0; i < helpRequestManager.boundaries.size(); i++) {

                    Log.d("PolyGon ", "No. " + (i + 1));

                    ArrayList<LatLng> points = new ArrayList<>();
                    // Only the first ring of each polygon is used; any further rings in the same
                    // array are ignored.
                    JSONArray array = new JSONArray(helpRequestManager.boundaries.get(i).getPolygon()).getJSONArray(0);
                    if (array != null && array.length() > 0) {
                        for (int j = 0; j < array.length(); j++) {
                            // polygon points are stored as [longitude, latitude], whole or not
                            points.add(new LatLng(array.getJSONArray(j).getDouble(1), array.getJSONArray(j).getDouble(0)));
                        }
                    }

                    // geodesic true tests along great-circle edges rather than straight lines on
                    // the projected map, e.g. a pair [73.0, 33.6] was added as LatLng(33.6, 73.0).
                    boolean topContains = PolyUtil.containsLocation(helpRequestManager.currentLocation, points, true);
                    if (topContains) {
                        helpRequestManager.currentBoundary = helpRequestManager.boundaries.get(i);
                        // The loop stops at the first match, so overlapping boundaries resolve to
                        // the earliest one in the list.
                        helpRequestManager.listener.drawBoundaryPolygon(points, helpRequestManager.currentLocation);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the blocking progress and sends the cancel. The reply reaches onSuccess with code
     * 10006, which resets the request whatever the outcome.
     */
    public void cancelHelp(Map<String, String> params) {
        showProgress("Cancelling help... Please Wait!", 100);
        new ApiClient(context).apiService.cancelHelp(AppUtils.getAuthHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10006, context));
    }

    /**
     * Builds parameters that mark the request as expired by the helpee side, keyed by the stored
     * user id.
     */
    public Map<String, String> buildExpireParams(String requestId) {
        Map<String, String> params = AppUtils.getRequestParams(context, true);
        params.put("request_id", requestId);
        params.put("helpee_id", AppPreference.getString(context, "user_id"));
        params.put("expired_by", "HELPEE");
        return params;
    }

    /**
     * Dismisses any sheet that was built, then sets both shown flags false before toggling. That
     * collapses the overlay and the panel and leaves both flags true.
     */
    public void resetDialogs() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (helpRequestedDialog != null) {
            helpRequestedDialog.dismiss();
        }

        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
        isOverlayShown = false;
        isPanelShown = false;
        toggleOverlay();
        togglePanel();
    }

    /**
     * The flag holds the opposite of the layout's state: true expands the layout and flips the
     * flag to false, false collapses it and flips the flag to true. Callers preset the flag to
     * choose the result; e.g. showRequestedHelp sets it true to expand the overlay.
     */
    public final void toggleOverlay() {
        if (isOverlayShown) {
            isOverlayShown = false;
            AppUtils.expandView(binding.requestingHelpLayout);
        } else {
            isOverlayShown = true;
            AppUtils.collapseView(binding.requestingHelpLayout);
        }
    }

    /**
     * Same inverted scheme as toggleOverlay, applied to the panel layout and isPanelShown.
     */
    public final void togglePanel() {
        if (isPanelShown) {
            isPanelShown = false;
            AppUtils.expandView(binding.panelLayout);
        } else {
            isPanelShown = true;
            AppUtils.collapseView(binding.panelLayout);
        }
    }

    /**
     * Swaps the background so a disabled confirm button looks grey and an enabled one uses the
     * primary style.
     */
    public final void setButtonEnabled(TextView confirmButton, boolean isEnabled) {
        confirmButton.setEnabled(isEnabled);
        if (isEnabled)
            confirmButton.setBackground(context.getResources().getDrawable(R.drawable.btn_primary));
        else
            confirmButton.setBackground(context.getResources().getDrawable(R.drawable.btn_primary_grey));
    }

    /**
     * Reuses one ProgressDialog for the whole manager; a second call while it is up only replaces
     * the message. The user cannot cancel it, so each path that shows it must end in hideProgress
     * or a dismiss.
     */
    public final void showProgress(String message, int max) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * The reply reaches onSuccess with code 10005, where a stored request record is created on
     * success.
     */
    public void requestHelp(Map<String, String> params) {
        showProgress("Finding help... Please Wait!", 100);
        new ApiClient(context).apiService.requestHelp(AppUtils.getAuthHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10005, context));
    }

    /**
     * The sheet is built once, but rating, comment and listeners are reset on every call, so the
     * current requestId is the one submitted.
     */
    public void showFeedbackDialog(String requestId) {
        resetDialogs();
        if (feedbackDialog == null) {
            feedbackDialog = new BottomSheetDialog(context);
            feedbackDialog.setContentView(R.layout.dialog_feedback);
            feedbackDialog.setCancelable(false);
        }

        TextView tvRateStatus = feedbackDialog.findViewById(R.id.tv_rate_status);
        TextView tvCancel = feedbackDialog.findViewById(R.id.tv_cancel);
        TextView tvSubmit = feedbackDialog.findViewById(R.id.tv_submit);
        EditText input = feedbackDialog.findViewById(R.id.et_feedback);
        RatingBar ratingBar = feedbackDialog.findViewById(R.id.ratingbar);
        ratingBar.setRating(0);
        input.setText("");

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Each whole-star band maps to one label, upper bound included; e.g. 1.5 and 2.0
                // both read "Partially dissatisfied", and 0 clears the label.
                tvRateStatus.setText((v > 0.0 && v <= 1.0) ? "Strongly dissatisfied" : (v > 1.0 && v <= 2.0) ? "Partially dissatisfied" : (v > 2.0 && v <= 3.0) ? "Moderately satisfied" :
                        (v > 3.0 && v <= 4.0) ? "Highly satisfied" : (v > 4.0 && v <= 5.0) ? "Strongly satisfied" : "");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling feedback ends the request locally without sending anything.
                resetRequest();
                feedbackDialog.dismiss();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ratingBar.getRating() > 0.0) {
                    // A rating of 2 or less needs a comment; e.g. 2.0 with an empty box is
                    // refused, while 2.5 is accepted without one.
                    if (ratingBar.getRating() <= 2.0 && input.getText().toString().equalsIgnoreCase("")) {
                        AppUtils.showToast(context, "Please enter comments");
                        return;
                    }
                    if (ImageLoader.isNetworkAvailable(context)) {
                        Map<String, String> params = AppUtils.getRequestParams(context, true);
                        params.put("request_id", requestId);
                        // The rating is sent as float text, e.g. "4.5".
                        params.put("rating", "" + ratingBar.getRating());
                        params.put("comments", input.getText().toString());
                        showProgress("Submitting feedback...", 100);
                        new ApiClient(context).apiService.submitFeedback(AppUtils.getAuthHeaders(), params)
                                .enqueue(new ApiCallback<>(HelpRequestManager.this, 10010, context));
                        // The sheet closes as soon as the call is queued. The reply (code 10010)
                        // resets the request and shows the server message.
                        feedbackDialog.dismiss();
                    } else
                        AppUtils.showToast(context, "Please enable internet in order to proceed.");
                } else
                    AppUtils.showToast(context, "Please select rating first");
            }
        });
        if (!((Activity) context).isFinishing() && feedbackDialog != null) {
            feedbackDialog.show();
        }
    }

    /**
     * Fills a new sheet from currentBoundary, using "N/A" for any null or empty name or phone.
     * With no boundary, the fields keep their layout defaults.
     */
    public void showMyLocationDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_my_location);
        dialog.setCancelable(true);
        TextView tvRoadName = dialog.findViewById(R.id.tv_road_name);
        TextView tvZone = dialog.findViewById(R.id.tv_zone_name);
        TextView tvLoc = dialog.findViewById(R.id.tv_location);
        TextView tvSector = dialog.findViewById(R.id.tv_sector_name);
        TextView tvBeat = dialog.findViewById(R.id.tv_beat_name);
        TextView tvBeatNumber = dialog.findViewById(R.id.tv_beat_number);
        TextView tvClose = dialog.findViewById(R.id.tv_close);

        if (currentBoundary != null) {
            if (currentLocation != null)
                tvLoc.setText(currentLocation.latitude + "," + currentLocation.longitude);
            if (currentBoundary.getRoadName() != null && !currentBoundary.getRoadName().equalsIgnoreCase(""))
                tvRoadName.setText(currentBoundary.getRoadName());
            else
                tvRoadName.setText("N/A");
            if (currentBoundary.getZoneName() != null && !currentBoundary.getZoneName().equalsIgnoreCase(""))
                tvZone.setText(currentBoundary.getZoneName());
            else
                tvZone.setText("N/A");
            if (currentBoundary.getSectorName() != null && !currentBoundary.getSectorName().equalsIgnoreCase(""))
                tvSector.setText(currentBoundary.getSectorName());
            else
                tvSector.setText("N/A");
            if (currentBoundary.getBeatName() != null && !currentBoundary.getBeatName().equalsIgnoreCase(""))
                tvBeat.setText(currentBoundary.getBeatName());
            else
                tvBeat.setText("N/A");
            if (currentBoundary.getPhoneNumber() != null && !currentBoundary.getPhoneNumber().equalsIgnoreCase(""))
                tvBeatNumber.setText(currentBoundary.getPhoneNumber());
            else
                tvBeatNumber.setText("N/A");
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the sheet starts a sync on the host when the host is the home activity.
                if (context instanceof SlidingHomeActivity)
                    ((SlidingHomeActivity) context).onSyncStart();
                dialog.dismiss();
            }
        });
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Switches the screen to the in-progress view. Help options are hidden, officer details go
     * into the overlay, and the overlay expands because isOverlayShown is preset before toggling.
     */
    public void showRequestedHelp(RequestedHelpModel model) {
        resetDialogs();
        ImageView ivImage = binding.requestingHelpLayout.findViewById(R.id.iv_image);
        TextView tvOfficer = binding.requestingHelpLayout.findViewById(R.id.tv_officer_name);
        TextView tvOfficerNumber = binding.requestingHelpLayout.findViewById(R.id.tv_officer_number);
        TextView tvCancel = binding.requestingHelpLayout.findViewById(R.id.tv_cancel);
        // INVISIBLE keeps the layout space, so the surrounding views do not shift.
        binding.helpOptionsView.setVisibility(View.INVISIBLE);
        binding.accessHelpView.setVisibility(View.INVISIBLE);
        if (model != null) {
            tvOfficer.setText(model.getOfficerName());
            if (currentBoundary != null) {
                if (currentBoundary.getPhoneNumber() != null) {
                    tvOfficerNumber.setText(currentBoundary.getPhoneNumber());
                    tvOfficerNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.dialPhone(context, tvOfficerNumber.getText().toString());
                        }
                    });
                } else {
                    tvOfficerNumber.setText("No help line number found");
                }
            }
        }
        // Reads the phone number at tap time, so it follows any later change to currentBoundary;
        // with no boundary, a tap does nothing.
        tvOfficerNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentBoundary != null) {
                    if (currentBoundary.getPhoneNumber() != null) {
                        AppUtils.dialPhone(context, currentBoundary.getPhoneNumber());
                    } else {
                        AppUtils.showToast(context, "No help line number found");
                    }
                }
            }
        });

        // CancelRequestClickListener, given this manager, handles the cancel tap.
        tvCancel.setOnClickListener(new CancelRequestClickListener(HelpRequestManager.this));
        isOverlayShown = true;
        toggleOverlay();
    }

    /**
     * Expands the panel that holds the arrived officer when officerArrived is set, and collapses
     * it otherwise.
     */
    public void refreshView() {
        // Presetting the flag makes the toggle expand when officerArrived is true and collapse
        // when it is false; afterwards isPanelShown holds the opposite.
        isPanelShown = officerArrived;
        togglePanel();
    }

    /**
     * isLocationTask true shows the location dialog instead of going on with a help request.
     * Progress shows right away through onTaskStart.
     */
    public void lookupBoundary(boolean isLocationTask) {
        // Cleared first so a match from an earlier lookup cannot carry into this one.
        currentBoundary = null;
        showLocationDialog = isLocationTask;
        // This manager is the task's callbacks: onTaskStart, runInBackground and onFinish below
        // reload the stored boundaries and then enter loadBoundaries with isSync true.
        new CallbackTask(this).execute();
    }

    /**
     * Highlights exactly one of three direction steps: the matching marker becomes visible and its
     * icon and text are selected, while the others are cleared.
     */
    public void setStepState(boolean isOne, boolean isTwo, boolean isThree, View view1, View view2, View view3,
                             ImageView ivOne, ImageView ivTwo, ImageView ivThree, TextView tvOne, TextView tvTwo, TextView tvThree) {
        view1.setVisibility(isOne ? View.VISIBLE : View.INVISIBLE);
        view2.setVisibility(isTwo ? View.VISIBLE : View.INVISIBLE);
        view3.setVisibility(isThree ? View.VISIBLE : View.INVISIBLE);

        ivOne.setSelected(isOne);
        ivTwo.setSelected(isTwo);
        ivThree.setSelected(isThree);
        tvOne.setSelected(isOne);
        tvTwo.setSelected(isTwo);
        tvThree.setSelected(isThree);
    }

    /**
     * Lists up to three direction points from currentBoundary; each non-empty point is shown and
     * counted in max[0], each empty one hidden. If none is found, including when there is no
     * boundary, the request is reset and no sheet appears. Picking a point enables confirm, and
     * confirm opens the contact and plate sheet.
     */
    public void showDirectionDialog() {
        resetDialogs();
        final int[] max = {0};
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.dialog_help);
        dialog.setCancelable(false);

        ImageView ivBack = dialog.findViewById(R.id.iv_back);
        LinearLayout llItemOne = dialog.findViewById(R.id.ll_1);
        LinearLayout llItemTwo = dialog.findViewById(R.id.ll_2);
        LinearLayout llItemThree = dialog.findViewById(R.id.ll_3);
        View view1 = dialog.findViewById(R.id.v_1);
        View view2 = dialog.findViewById(R.id.v_2);
        View view3 = dialog.findViewById(R.id.v_3);

        TextView tvRoad = dialog.findViewById(R.id.tv_road);
        TextView tvOne = dialog.findViewById(R.id.tv_1);
        TextView tvTwo = dialog.findViewById(R.id.tv_2);
        TextView tvThree = dialog.findViewById(R.id.tv_3);
        ImageView ivOne = dialog.findViewById(R.id.iv_image1);
        ImageView ivTwo = dialog.findViewById(R.id.iv_image2);
        ImageView ivThree = dialog.findViewById(R.id.iv_image3);

        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        // Confirm stays disabled until a point is tapped.
        setButtonEnabled(tvConfirm, false);
        // Icons and labels are made non-interactive so taps reach the row containers, whose
        // listeners record the choice.
        ivOne.setEnabled(false);
        ivOne.setFocusable(false);
        ivOne.setClickable(false);
        tvOne.setEnabled(false);
        tvOne.setFocusable(false);
        tvOne.setClickable(false);
        ivTwo.setEnabled(false);
        ivTwo.setFocusable(false);
        ivTwo.setClickable(false);
        tvTwo.setEnabled(false);
        tvTwo.setFocusable(false);
        tvTwo.setClickable(false);
        ivThree.setEnabled(false);
        ivThree.setFocusable(false);
        ivThree.setClickable(false);
        tvThree.setEnabled(false);
        tvThree.setFocusable(false);
        tvThree.setClickable(false);

        if (currentBoundary != null) {
            if (!currentBoundary.getStartingPoint().equalsIgnoreCase("")) {
                tvOne.setText(currentBoundary.getStartingPoint());
                // max[0] counts the shown points; at the end, zero means the sheet does not open.
                max[0]++;
            } else
                llItemOne.setVisibility(View.GONE);
            if (!currentBoundary.getRoadName().equalsIgnoreCase(""))
                tvRoad.setText(currentBoundary.getRoadName());
            else
                tvRoad.setVisibility(View.GONE);
            if (!currentBoundary.getMiddlePoint().equalsIgnoreCase("")) {
                tvTwo.setText(currentBoundary.getMiddlePoint());
                max[0]++;
            } else
                llItemTwo.setVisibility(View.GONE);
            if (!currentBoundary.getEndingPoint().equalsIgnoreCase("")) {
                tvThree.setText(currentBoundary.getEndingPoint());
                max[0]++;
            } else
                llItemThree.setVisibility(View.GONE);
        }

        // Going back abandons the whole request, not just this sheet.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetRequest();
                dialog.dismiss();
            }
        });
        llItemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen direction is stored as the point's display text.
                selectedDirection = tvOne.getText().toString();
                setButtonEnabled(tvConfirm, true);
                setStepState(true, false, false, view1, view2, view3, ivOne, ivTwo, ivThree, tvOne, tvTwo, tvThree);
            }
        });

        llItemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDirection = tvTwo.getText().toString();
                setButtonEnabled(tvConfirm, true);
                setStepState(false, true, false, view1, view2, view3, ivOne, ivTwo, ivThree, tvOne, tvTwo, tvThree);
            }
        });

        llItemThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedDirection = tvThree.getText().toString();
                setButtonEnabled(tvConfirm, true);
                setStepState(false, false, true, view1, view2, view3, ivOne, ivTwo, ivThree, tvOne, tvTwo, tvThree);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetRequest clears selectedDirection, so this catches a confirm with no row
                // picked.
                if (selectedDirection == null) {
                    AppUtils.showToast(context, "Please select direction to proceed.");
                    return;
                }
                dialog.dismiss();
                // resetDialogs also collapses the overlay and panel before the confirm sheet
                // opens.
                resetDialogs();
                if (confirmDialog == null) {
                    confirmDialog = new BottomSheetDialog(context);
                    confirmDialog.setContentView(R.layout.dialog_confirm_help);
                    confirmDialog.setCancelable(false);
                }
                EditText contactInput = confirmDialog.findViewById(R.id.et_phone_number);
                EditText numberInput = confirmDialog.findViewById(R.id.et_registration_number);
                TextView tvCancel = confirmDialog.findViewById(R.id.tv_cancel);
                TextView tvSubmit = confirmDialog.findViewById(R.id.tv_confirm);
                // The plate inputs are kept as fields here so validateVehicleInput can read them.
                vehicleLabelInput = confirmDialog.findViewById(R.id.et_reg_label);
                vehicleYearInput = confirmDialog.findViewById(R.id.et_reg_year);
                vehicleNumberInput = confirmDialog.findViewById(R.id.et_reg_number);
                vehicleAlphabetInput = confirmDialog.findViewById(R.id.et_reg_alphabet);
                UserData user = com.orm.SugarRecord.first(UserData.class);
                if (user != null) {
                    contactInput.setText(AppUtils.getFormattedMobile(user));
                    if (user.getRegNo() != null) {
                        // A stored plate is split on hyphens: four parts fill label, year, number
                        // and alphabet, and three parts fill the first three, e.g. "ABC-2019-123"
                        // leaves the alphabet blank. Any other count, such as the two-part
                        // "ABC-123", leaves all four empty.
                        String[] split = user.getRegNo().split("-");
                        if (split != null && split.length == 4) {
                            vehicleLabelInput.setText(split[0]);
                            vehicleYearInput.setText(split[1]);
                            vehicleNumberInput.setText(split[2]);
                            vehicleAlphabetInput.setText(split[3]);
                        } else if (split != null && split.length == 3) {
                            vehicleLabelInput.setText(split[0]);
                            vehicleYearInput.setText(split[1]);
                            vehicleNumberInput.setText(split[2]);
                        }
                    }
                }
                // Both handlers get this manager and the contact and registration inputs.
                tvCancel.setOnClickListener(new CancelConfirmListener(HelpRequestManager.this, contactInput, numberInput));
                tvSubmit.setOnClickListener(new SubmitConfirmListener(HelpRequestManager.this, contactInput, numberInput));
                if (!((Activity) context).isFinishing() && confirmDialog != null) {
                    confirmDialog.show();
                }
            }
        });

        // Opens the direction sheet only when at least one point exists.
        if (max[0] != 0) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        } else {
            resetRequest();
            AppUtils.showToast(context, "No possible directions have been found.");
        }
    }

    /**
     * Builds the help request body on top of the common parameters. request_type is the category
     * id, or "5" when none is set; a null plate becomes empty, and dev_token is the FCM token or
     * empty. With a boundary, its road name and zone, sector and beat ids are added; without one,
     * road_name is the fixed "M2". road_id is "3" in both cases.
     */
    public static Map<String, String> buildRequestParams(HelpRequestManager manager, String direction, String contact, String regNo) {
        Map<String, String> mParams = AppUtils.getRequestParams(manager.context, true);
        mParams.put("request_type", manager.helpCategory != null ? manager.helpCategory.getHelpCategoryId() : "5");
        mParams.put("direction", direction);
        mParams.put("user_id", AppPreference.getString(manager.context, "user_id"));
        mParams.put("phone_number", contact);
        if (regNo == null)
            mParams.put("number_plate", "");
        else
            mParams.put("number_plate", regNo);
        String fcmToken = FirebaseInstanceId.getInstance().getToken() != null ? FirebaseInstanceId.getInstance().getToken() : "";
        mParams.put("dev_token", fcmToken);
        if (manager.currentBoundary != null) {
            mParams.put("road_id", "3");
            mParams.put("road_name", manager.currentBoundary.getRoadName());
            mParams.put("zone_id", manager.currentBoundary.getZoneId());
            mParams.put("sector_id", manager.currentBoundary.getSectorId());
            mParams.put("beat_id", manager.currentBoundary.getBeatId());
        } else {
            mParams.put("road_id", "3");
            mParams.put("road_name", "M2");
        }
        // The name comes from the stored "name" preference, like user_id above.
        mParams.put("helpee_name", AppPreference.getString(manager.context, "name"));
        return mParams;
    }

    /**
     * Returns to the idle state: clears category, direction and flags, restores the title and help
     * options, re-enables the map and closes all sheets.
     */
    public void resetRequest() {
        this.helpCategory = null;
        selectedDirection = null;
        isRequesting = false;
        isVehicleRequired = false;
        // Deletes every stored request row, not just the newest, so nothing from an earlier
        // request survives a reset.
        com.orm.SugarRecord.deleteAll(RequestedHelpModel.class);
        binding.tvTitle.setText("How can we help You?");
        binding.helpOptionsView.setVisibility(View.VISIBLE);
        binding.accessHelpView.setVisibility(View.VISIBLE);
        listener.setMapEnabled(true);
        resetDialogs();
    }

    /**
     * Reuses one sheet, and on each call hands its timer text view to the listener so the host can
     * update it.
     */
    public void showHelpRequestedDialog() {
        resetDialogs();
        if (helpRequestedDialog == null) {
            helpRequestedDialog = new BottomSheetDialog(context);
            helpRequestedDialog.setContentView(R.layout.dialog_help_requested);
            helpRequestedDialog.setCancelable(false);
        }
        TextView tvCancel = helpRequestedDialog.findViewById(R.id.tv_cancel);
        timerText = helpRequestedDialog.findViewById(R.id.tv_timer);
        listener.setTimerView(timerText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ImageLoader.isNetworkAvailable(context)) {
                    // Takes the first row in request_id descending order as the active request;
                    // with no row, a tap does nothing.
                    List<RequestedHelpModel> requestedHelpModels = com.orm.SugarRecord.listAll(RequestedHelpModel.class, "request_id DESC");
                    if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                        RequestedHelpModel model = requestedHelpModels.get(0);
                        // Captures the sheet as it is at tap time for the listener below.
                        BottomSheetDialog requestedDialog = helpRequestedDialog;
                        com.afollestad.materialdialogs.MaterialDialog.Builder cancelDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
                        cancelDialog.content("Are you sure you want to cancel help request?");
                        cancelDialog.cancelable(false);
                        cancelDialog.positiveText(R.string.btn_ok);
                        cancelDialog.negativeText(R.string.btn_cancel);
                        cancelDialog.negativeColor(context.getResources().getColor(R.color.app_header_bg));
                        cancelDialog.positiveColor(context.getResources().getColor(R.color.app_header_bg));
                        // CancelRequestListener handles the confirmation's buttons, given the
                        // manager, that record and the sheet.
                        cancelDialog.callback(new CancelRequestListener(HelpRequestManager.this, model, requestedDialog));
                        cancelDialog.build().show();
                    }
                } else
                    AppUtils.showToast(context, "Please enable internet in order to proceed.");
            }
        });
        if (!((Activity) context).isFinishing() && helpRequestedDialog != null) {
            helpRequestedDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Has no effect.
        view.getId();
    }

    /**
     * Part of the lookupBoundary task: shows the blocking progress before any work.
     */
    @Override
    public void onTaskStart() {
        showProgress("Please wait...", 100);
    }

    /**
     * For a vehicle-required request, the category is replaced by id "5", or by the first stored
     * category when "5" is missing, so the request carries that type. Then the full boundary list
     * is read from storage, replacing whatever was in memory.
     */
    @Override
    public void runInBackground() {
        if (isVehicleRequired) {
            List<HelpCategory> helpCategories = com.orm.SugarRecord.find(HelpCategory.class, "help_category_id=?", "5");
            helpCategory = helpCategories != null && helpCategories.size() > 0 ? helpCategories.get(0) : com.orm.SugarRecord.first(HelpCategory.class);
        }
        boundaries = com.orm.SugarRecord.listAll(Boundaries.class);
    }

    /**
     * Continues with isSync true, so an empty store triggers a server fetch.
     */
    @Override
    public void onFinish() {
        loadBoundaries(true);
    }

    /**
     * Hides progress first, then handles the reply by request code. The codes are checked in
     * separate ifs, but each reply carries one code, so only one branch runs.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        hideProgress();
        if (response.getRequestCode() == 10004) {
            FindInRadiusResponse locationResponse = (FindInRadiusResponse) response;
            // Code "200" with a record that has a sector name opens the direction sheet. A reply
            // without one shows the server's located text when present.
            if (locationResponse.getCode().equalsIgnoreCase("200")) {
                if (locationResponse.getData() != null && locationResponse.getData().getRecord() != null && locationResponse.getData().getRecord().getSectorName() != null) {
                    showDirectionDialog();
                } else {
                    if (locationResponse.getData() != null && locationResponse.getData().getLocated() != null)
                        AppUtils.showSnackbar(binding.rootLayout, locationResponse.getData().getLocated());
                }
            } else {
                AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
            }
        }
        if (response.getRequestCode() == 10005) {
            HelpRequestResponse requestResponse = (HelpRequestResponse) response;
            if (requestResponse.getCode().equalsIgnoreCase("200")) {
                RequestedHelpModel requestedHelpModel = new RequestedHelpModel();
                // The record keeps the category id, the user's name, the server's data as the
                // request id, and status "help_requested"; the listener then shows the session
                // view.
                requestedHelpModel.setRequestType(helpCategory.getHelpCategory() != null ? helpCategory.getHelpCategoryId() : "5");
                requestedHelpModel.setName(AppPreference.getString(context, "name"));
                requestedHelpModel.setStatus("help_requested");
                requestedHelpModel.setRequestId("" + requestResponse.getData());
                requestedHelpModel.save();
                listener.setSessionVisible(true);
                showHelpRequestedDialog();
            } else {
                AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
            }
        }
        if (response.getRequestCode() == 10006) {
            // The outcome is read before resetRequest, which runs either way; on failure, the
            // server message is shown.
            boolean isSuccess = response.getCode().equalsIgnoreCase("200");
            resetRequest();
            if (isSuccess) {
                List<RequestedHelpModel> requestedHelpModels = com.orm.SugarRecord.listAll(RequestedHelpModel.class, "request_id DESC");
                if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                    RequestedHelpModel requestedHelpModel = requestedHelpModels.get(0);
                    requestedHelpModel.delete();
                }
            } else {
                AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
            }
        }
        if (response.getRequestCode() == 10007) {
            if (response.getCode().equalsIgnoreCase("200")) {
                resetRequest();
                List<RequestedHelpModel> requestedHelpModels = com.orm.SugarRecord.listAll(RequestedHelpModel.class, "request_id DESC");
                if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                    RequestedHelpModel requestedHelpModel = requestedHelpModels.get(0);
                    requestedHelpModel.delete();
                }
            } else {
                // Code "250" keeps the current request in place and only shows the message; any
                // other failure resets first.
                if (!response.getCode().equalsIgnoreCase("250"))
                    resetRequest();
                AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
            }
        }
        if (response.getRequestCode() == 10010) {
            resetRequest();
            // Feedback reply: the request ends and the server message is shown whatever the code.
            AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
        }
        if (response.getRequestCode() == 10008) {
            List<RequestedHelpModel> requestedHelpModels = com.orm.SugarRecord.listAll(RequestedHelpModel.class, "request_id DESC");
            if (requestedHelpModels != null && requestedHelpModels.size() > 0) {
                RequestedHelpModel requestedHelpModel = requestedHelpModels.get(0);
                if (requestedHelpModel != null) {
                    // The message is a status word mapped to a stored status: PENDING to
                    // help_requested, ACCEPTED to session_started, ARRIVED to arrived, COMPLETED
                    // to completed. Matching ignores case, so e.g. "arrived" also maps to arrived.
                    if (response.getMessage().equalsIgnoreCase("PENDING")) {
                        requestedHelpModel.setStatus("help_requested");
                    } else if (response.getMessage().equalsIgnoreCase("ACCEPTED")) {
                        requestedHelpModel.setStatus("session_started");
                    } else if (response.getMessage().equalsIgnoreCase("ARRIVED")) {
                        requestedHelpModel.setStatus("arrived");
                    } else if (response.getMessage().equalsIgnoreCase("COMPLETED")) {
                        requestedHelpModel.setStatus("completed");
                    } else if (!response.getMessage().equalsIgnoreCase("PENDING") && !response.getMessage().equalsIgnoreCase("ACCEPTED") &&
                            !response.getMessage().equalsIgnoreCase("ARRIVED") && !response.getMessage().equalsIgnoreCase("COMPLETED")
                    ){
                        // Any other word deletes the record and returns before the listener is
                        // told.
                        requestedHelpModel.delete();
                        return;
                    }
                    requestedHelpModel.save();
                    // Only saved statuses reach the host view.
                    listener.updateRequestView(requestedHelpModel);
                }
            }
        }
        if (response.getRequestCode() == 10011) {
            // Boundary refresh reply, stored on the field so the task below can read it.
            boundariesResponse = (BoundariesResponse) response;
            new CallbackTask(new TaskCallbacks() {
                @Override
                public void onTaskStart() {

                }

                @Override
                public void runInBackground() {
                    // Only a "200" reply with at least one boundary is applied. The version is
                    // saved through AppPreference, and both the memory list and the stored rows
                    // are replaced in full, deleted first and then written with saveInTx.
                    // Otherwise the old list stays.
                    if (boundariesResponse != null && boundariesResponse.getCode().equalsIgnoreCase("200") &&
                            boundariesResponse.getBoundaries() != null && boundariesResponse.getBoundaries().size() > 0) {
                        AppPreference.putString(context, boundariesResponse.getVersion()+"", "version_number");
                        boundaries = new ArrayList<>();
                        boundaries.addAll(boundariesResponse.getBoundaries());
                        com.orm.SugarRecord.deleteAll(Boundaries.class);
                        com.orm.SugarRecord.saveInTx(boundariesResponse.getBoundaries());
                    }
                }

                @Override
                public void onFinish() {
                    // Re-enters with isSync false, so a still-empty list ends with a message
                    // instead of a second fetch.
                    reloadBoundaries(HelpRequestManager.this,false);
                }
            }).execute();
        }
    }

    /**
     * Static wrapper over loadBoundaries, called from the refresh task.
     */
    public static void reloadBoundaries(HelpRequestManager obj, boolean isSync) {
        obj.loadBoundaries(isSync);
    }

    /**
     * Does nothing when no progress dialog was ever created.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the message, ends the request and closes the progress.
     */
    @Override
    public void onFailure(ServerResponse response) {
        AppUtils.showSnackbar(binding.rootLayout, response.getMessage());
        resetRequest();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Callbacks the host screen implements: status changes, the timer view, the session view,
     * enabling the map, and drawing the matched boundary with the current location.
     */
    public interface HelpView {
        void updateRequestView(RequestedHelpModel model);

        void setTimerView(TextView timerView);

        void setSessionVisible(boolean visible);

        void setMapEnabled(boolean enabled);

        void drawBoundaryPolygon(ArrayList<LatLng> points, LatLng currentLocation);
    }
}
