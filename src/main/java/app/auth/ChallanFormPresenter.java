/*
 * Receives API results for a challan lookup and passes them to a ChallanListener, and separately
 * checks the length of a CNIC entry. onSuccess and onFailure dismiss progressDialog if one was
 * assigned, then act only on responses tagged with request code 10015; any other code gets only
 * the dismissal. The listener field must be set before a 10015 response arrives, because both
 * callbacks call it without a null check. validateCnic does not touch the callbacks and records
 * only emptiness in cnicEmpty.
 */
package app.auth;

import android.app.ProgressDialog;
import android.content.Context;

import app.api.ApiResponseListener;
import app.databinding.VehicleSearchBindingBase;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.echallan.EChallanResponse;

public class ChallanFormPresenter implements ScreenPresenter, ApiResponseListener {
    public Context context;
    public ProgressDialog progressDialog;
    public boolean plateEmpty = false;
    public boolean  cnicEmpty = false;
    public String plateError;
    public String numberPlate;
    public VehicleSearchBindingBase binding;
    public ChallanFormPresenter(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
    }
    public ChallanFormPresenter.ChallanListener listener;
    public interface ChallanListener {

        void onResponse(ServerResponse serverResponse);
        void onChallanResponse(EChallanResponse response);

        void showMessage(String message);
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Failures go to onResponse unchanged, so the listener gets the raw ServerResponse.
        if (serverResponse.getRequestCode() == 10015) {
            listener.onResponse(serverResponse);
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (serverResponse.getRequestCode() == 10015) {
            // A 10015 success must be an EChallanResponse, or this cast throws ClassCastException.
            EChallanResponse response=(EChallanResponse)serverResponse;

            // Only a code of "200", in any case, counts as a result; for example "200" goes to
            // onChallanResponse, while "404" shows the server's message. A null code throws.
            if(response.getCode().equalsIgnoreCase("200")) {
                listener.onChallanResponse((EChallanResponse)serverResponse);
            }else {
                listener.showMessage(serverResponse.getMessage());
            }
        }
    }

    /**
     * Empty input counts as valid and sets cnicEmpty; otherwise only length 15 passes. A wrong
     * length returns false without touching cnicEmpty; null throws.
     */
    public final boolean validateCnic(String cnic) {
        if (cnic.length() == 0)
        {
            cnicEmpty = true;
            return true;
        }

        else if (!(cnic.length() == 15))
        {
            return false;
        }
        cnicEmpty = false;
        return true;
}

}
