/*
 * Validates the challan search form and sends verifyChallan. Each click first resets cnicEmpty,
 * plateEmpty and numberPlate on the shared presenter, then requires validateCnic to accept the
 * CNIC. When any registration field has text, it builds numberPlate; errors are shown as a field
 * error, a toast and listener.showMessage. If anything was entered and the network is available, a
 * progress dialog appears and the request is enqueued with code 10015, whose reply goes to the
 * presenter.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.helper.ImageLoader;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.ui.util.AppUtils;

import java.util.Map;

import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.network.ApiService;

public class VehicleSearchListener implements View.OnClickListener {

    public final ChallanFormPresenter presenter;

    public VehicleSearchListener(ChallanFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // Tracks only plate-building errors; each error branch and the catch set it to false.
        boolean valid = true;
        // validateCnic clears cnicEmpty for a full CNIC, so the empty-input branch is taken only
        // when the CNIC and every registration field are empty.
        presenter.cnicEmpty = true;
        presenter.plateEmpty = true;
        // Starts empty, so a search by CNIC alone sends an empty number_plate.
        presenter.numberPlate = "";
        // Only spaces are removed for validation; when rejected, the else branch shows "Please
        // enter valid cnic." and no plate checks run.
        if (presenter.validateCnic(presenter.binding.cnicEdit.getText().toString().replace(" ", ""))) {
            // plateEmpty becomes true only when the label, year and number fields are all empty.
            // Plate building is skipped in that case.
            presenter.plateEmpty = (presenter.binding.regLabelEdit.getText().toString().length() == 0 && presenter.binding.regYearEdit.getText().toString().length() == 0 && presenter.binding.regNumberEdit.getText().toString().length() == 0);
            // The alphabet field does not count toward plateEmpty, so entering only an alphabet
            // leaves plateEmpty true and builds no plate.
            if (!presenter.plateEmpty) {
                presenter.plateError = "";
                try {
                    // The label is required once the label, year or number has text; year "12"
                    // alone gives "Please enter vehicle label".
                    if (!presenter.binding.regLabelEdit.getText().toString().equalsIgnoreCase("")) {
                        // Label "ABC" with year "12" but no number gives "Please enter vehicle
                        // number".
                        if (!presenter.binding.regNumberEdit.getText().toString().equalsIgnoreCase("")) {
                            // regNumberEdit is non-empty here, so plateError becomes "" and the
                            // plate is built.
                            presenter.plateError = presenter.binding.regNumberEdit.length() != 0 ? "" : "Please enter vehicle number";
                            if (presenter.plateError.equalsIgnoreCase("")) {
                                // Optional; when the field is blank it becomes "" and only the
                                // trailing dash is appended.
                                String alphabet = !presenter.binding.regAlphabetEdit.getText().toString().equalsIgnoreCase("") ? presenter.binding.regAlphabetEdit.getText().toString() : "";
                                if (!presenter.binding.regYearEdit.getText().toString().equalsIgnoreCase("")) {
                                    presenter.numberPlate = AppUtils.getTrimmedText(presenter.binding.regLabelEdit) + "-" +
                                            AppUtils.getTrimmedText(presenter.binding.regYearEdit) + "-" +
                                            AppUtils.getTrimmedText(presenter.binding.regNumberEdit);
                                } else {
                                    presenter.numberPlate = AppUtils.getTrimmedText(presenter.binding.regLabelEdit) + "-" +
                                            AppUtils.getTrimmedText(presenter.binding.regNumberEdit);
                                }
                                // A dash is always appended, even with no alphabet. Label "ABC",
                                // year "12", number "345", no alphabet gives "ABC-12-345-", and
                                // without a year it gives "ABC-345-".
                                presenter.numberPlate = presenter.numberPlate + "-" + alphabet;

                            } else {
                                presenter.binding.regNumberEdit.setError(presenter.plateError);
                                presenter.binding.regNumberEdit.requestFocus();
                                Toast.makeText(presenter.context, presenter.plateError, Toast.LENGTH_SHORT).show();
                                valid = false;
                            }
                        } else {
                            presenter.plateError = "Please enter vehicle number";
                            presenter.binding.regNumberEdit.setError(presenter.plateError);
                            presenter.binding.regNumberEdit.requestFocus();
                            Toast.makeText(presenter.context, presenter.plateError, Toast.LENGTH_SHORT).show();
                            valid = false;
                        }
                    } else {
                        presenter.plateError = "Please enter vehicle label";
                        presenter.binding.regLabelEdit.setError(presenter.plateError);
                        presenter.binding.regLabelEdit.requestFocus();
                        Toast.makeText(presenter.context, presenter.plateError, Toast.LENGTH_SHORT).show();
                        valid = false;
                    }
                } catch (Exception e) {
                    valid = false;
                    presenter.plateError = "Please check your vehicle number";
                    Toast.makeText(presenter.context, presenter.plateError, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // After a plate error the message goes to the listener as well as the toast, and
                // no request is sent.
                if (!valid) {
                    presenter.listener.showMessage(presenter.plateError);
                    return;
                }
            }
            // A valid CNIC alone starts the request, with an empty plate.
            if (presenter.cnicEmpty && presenter.plateEmpty) {
                presenter.listener.showMessage("Please enter cnic or vehicle registration number");
            } else {
                // When offline, only the resource message is shown; no dialog appears and no call
                // is made.
                if (ImageLoader.isNetworkAvailable(presenter.context)) {
                    // The cast requires the presenter's context to be an Activity.
                    AppUtils.hideKeyboard((Activity) presenter.context);
                    // Created once and then reused by later searches.
                    if (presenter.progressDialog == null) {
                        presenter.progressDialog = new ProgressDialog(presenter.context);
                    }
                    presenter.progressDialog.setMessage("Getting challan list...");
                    presenter.progressDialog.setIndeterminate(false);
                    presenter.progressDialog.setMax(100);
                    presenter.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    presenter.progressDialog.setCancelable(false);
                    if (!presenter.progressDialog.isShowing())
                        presenter.progressDialog.show();

                    ApiService services = new ApiClient(presenter.context).apiService;

                    // Starts from the shared base parameters and then adds the plate and CNIC for
                    // this search.
                    Map<String, String> params = AppUtils.getRequestParams(presenter.context, true);
                    params.put("number_plate", presenter.numberPlate);
                    // Dashes are stripped before sending, so "12345-1234567-1" is sent as
                    // "1234512345671".
                    params.put("cnic_number", presenter.binding.cnicEdit.getText().toString().replaceAll("-", ""));
                    services.verifyChallan(AppUtils.getAuthHeaders(), params)
                            .enqueue(new ApiCallback<>(presenter, 10015, presenter.context));
                } else {
                    presenter.listener.showMessage(presenter.context.getResources().getString(R.string.error_network_unavailable));
                }
            }
        } else {
            presenter.listener.showMessage("Please enter valid cnic.");
        }
    }
}
