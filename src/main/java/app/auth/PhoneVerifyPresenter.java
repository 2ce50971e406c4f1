/*
 * Drives forgot-password in two steps. The 10014 user-check reply starts Firebase phone
 * verification, and a successful credential sign-in opens ResetPasswordActivity with the number
 * and closes this screen. auth, phoneNumber, otpDialog and the progress helpers come from
 * SignUpController, and phoneNumber must hold the full number before the 10014 reply arrives.
 * context must be an Activity, because every path casts it. host must be set before any reply,
 * because errors are shown on host.rootLayout.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

import app.databinding.ForgotPasswordBindingBase;
import app.ui.util.AppUtils;
import app.ui.util.ExtraKey;
import pk.valletia.gov.motorwayhumsafar.activity.ResetPasswordActivity;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;

/**
 * Presenter for forgot-password: a registered number (is_helpee_exists answers "200") gets phone
 * verification, the inverse of sign-up, and a verified number opens the reset screen. The code
 * dialog, its countdown and resend are the sign-up controller's.
 */
public class PhoneVerifyPresenter extends SignUpController {

    public ForgotPasswordBindingBase host;
    public VerificationCallback verificationCallback;

    public PhoneVerifyPresenter(Context context) {
        super(context);
        // Replaces the controller's phone callbacks with LoginPhoneCallbacks built around this
        // presenter, so the verification in onSuccess uses them.
        phoneCallbacks = new LoginPhoneCallbacks(this);
    }

    public void setVerificationCallback(VerificationCallback verificationCallback) {
        this.verificationCallback = verificationCallback;
    }

    @Override
    public void signInWithCredential(PhoneAuthCredential authCredential) {
        AppUtils.hideKeyboard((Activity) context);
        auth.signInWithCredential(authCredential).addOnCompleteListener((Activity) context, task -> {
            // The dialog closes for every outcome, success or not.
            dismissProgress();
            if (task.isSuccessful()) {
                // otpDialog may be null or already hidden here, so it is dismissed only while it
                // is showing.
                if (otpDialog != null && otpDialog.isShowing()) {
                    otpDialog.dismiss();
                }
                // Stops the controller's countdown before this screen is finished.
                stopCountdown();
                Intent intent = new Intent(context, ResetPasswordActivity.class);
                // The reset screen receives the verified number under the NUMBER extra.
                intent.putExtra(ExtraKey.NUMBER.key, phoneNumber);
                context.startActivity(intent);
                ((Activity) context).finish();
            } else if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                // Only invalid-code failures get a message. Any other failure just closes the
                // dialog and shows nothing.
                AppUtils.showSnackbar(host.rootLayout, "Please enter valid code");
            }
        });
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        // Only the user-check reply is handled. Successes with other request codes are ignored and
        // leave any dialog showing.
        if (serverResponse.getRequestCode() == 10014) {
            dismissProgress();
            // The code is read without a null check, so a success body must carry one.
            if (serverResponse.getCode().equalsIgnoreCase("200")) {
                showProgress("Sending verification code...", 100);
                // Firebase expects the number in international form, such as +923001234567. 60
                // seconds is its timeout for automatic code retrieval, and results arrive through
                // phoneCallbacks.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60L, TimeUnit.SECONDS, (Activity) context,
                        phoneCallbacks);
            } else {
                AppUtils.showSnackbar(host.rootLayout, serverResponse.getMessage());
            }
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // Failures are not filtered by request code, so any failed request this presenter listens
        // to closes the dialog and shows its message.
        dismissProgress();
        AppUtils.showSnackbar(host.rootLayout, serverResponse.getMessage());
    }

    /**
     * The screen's hook; the presenter shows its messages itself.
     */
    public interface VerificationCallback {
    }
}
