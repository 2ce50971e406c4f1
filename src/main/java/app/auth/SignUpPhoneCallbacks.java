/*
 * Firebase phone-verification callbacks for SignUpController that store results in the
 * controller's fields and hand control back to it. An instant or automatic verification passes the
 * credential to controller.signInWithCredential. A failure shows a snackbar on
 * binding.bottomLayout, so binding must already be set. A sent code builds the code dialog on
 * first use and restarts the resend countdown. The completed and failed paths clear verifying, and
 * all three dismiss the controller's progress dialog if one exists. The dialog's buttons are wired
 * to the controller's onClick.
 */
package app.auth;

import android.content.Context;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Custom callbacks for PhoneAuthProvider
 */
public class SignUpPhoneCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final SignUpController controller;

    public SignUpPhoneCallbacks(SignUpController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        Log.d("SignUpViewModel", "onVerificationCompleted:" + credential);
        controller.verifying = false;
        if (controller.progressDialog != null) {
            controller.progressDialog.dismiss();
        }
        // No code entry is needed here; signInWithCredential closes any open code dialog and
        // continues to the sign-up request.
        controller.signInWithCredential(credential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        controller.verifying = false;
        if (controller.progressDialog != null) {
            controller.progressDialog.dismiss();
        }

        // Invalid credentials must be tested before the FirebaseAuthException branch, since that
        // exception is a subclass of it and would otherwise show the console message. Any other
        // FirebaseException falls through to the no-internet string.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            AppUtils.showSnackbar(controller.binding.bottomLayout, "Invalid phone number.");
        } else if (e instanceof FirebaseTooManyRequestsException) {
            AppUtils.showSnackbar(controller.binding.bottomLayout, "Your limit has been reached for monthly Quota");
        } else if (e instanceof FirebaseAuthException) {
            AppUtils.showSnackbar(controller.binding.bottomLayout, "This operation is not allowed. You must enable this service in the console.");
        } else {
            AppUtils.showSnackbar(controller.binding.bottomLayout, controller.context.getResources().getString(R.string.error_msg_no_internet));
        }
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Log.d("SignUpViewModel", "onCodeSent:" + verificationId);
        // The verify button later pairs this id with the typed code, and the resend button passes
        // this token to force a new send. Each onCodeSent replaces both.
        controller.verificationId = verificationId;
        controller.resendToken = token;
        if (controller.progressDialog != null) {
            controller.progressDialog.dismiss();
        }
        Context context = controller.context;
        // Build the verification code dialog once and reuse it
        if (controller.otpDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.cancelable(false);
            builder.customView(R.layout.dialog_verification_code, false);
            controller.otpDialog = builder.build();
            controller.cancelButton = (CustomTextView) controller.otpDialog.getCustomView().findViewById(R.id.btn_cancel);
            controller.codeInput = (CustomEditText) controller.otpDialog.getCustomView().findViewById(R.id.et_verify_code);
            controller.verifyButton = (CustomTextView) controller.otpDialog.getCustomView().findViewById(R.id.btn_verify);
            controller.resendButton = (CustomTextView) controller.otpDialog.getCustomView().findViewById(R.id.tv_send_code);
            controller.cancelButton.setOnClickListener(controller);
            controller.verifyButton.setOnClickListener(controller);
            controller.resendButton.setOnClickListener(controller);
        }
        // Runs for the first code and for each resend. stopCountdown clears any earlier ticker,
        // setResendEnabled(true) greys out resend, and the timer restarts at 30000 ms with its
        // first tick, "Resend Code in 00:29", a second later. Old text is cleared from the code
        // field.
        if (controller.otpDialog != null) {
            controller.stopCountdown();
            controller.setResendEnabled(true);
            controller.resendMillisLeft = 30000;
            controller.handler.postDelayed(controller.countdownTask, 1000L);
            controller.codeInput.setText("");
            controller.otpDialog.show();
        }
    }
}
