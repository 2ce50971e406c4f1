/*
 * Handles Firebase phone-verification events for a PhoneVerifyPresenter and writes the
 * verification id, resend token and code-dialog widgets back into that presenter's fields. An
 * instant or automatic verification skips the code dialog and goes straight to
 * viewModel.signInWithCredential. A failure shows a snackbar on host.rootLayout. A sent code opens
 * the verification dialog and restarts the resend countdown. The completed and failed paths clear
 * verifying, and all three dismiss the presenter's progress dialog if present. The dialog's
 * cancel, verify and resend buttons report clicks to the presenter itself.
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
 * Custom callbacks for PhoneAuthProvider for Login screen
 */
public class LoginPhoneCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    public final PhoneVerifyPresenter viewModel;

    public LoginPhoneCallbacks(PhoneVerifyPresenter viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        Log.d("SignUpViewModel", "onVerificationCompleted:" + credential);
        viewModel.verifying = false;
        if (viewModel.progressDialog != null) {
            viewModel.progressDialog.dismiss();
        }
        // Firebase supplies a ready credential here, so it goes straight to sign-in without the
        // user typing a code.
        viewModel.signInWithCredential(credential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        viewModel.verifying = false;
        if (viewModel.progressDialog != null) {
            viewModel.progressDialog.dismiss();
        }

        // Invalid credentials are tested first because that exception is itself a
        // FirebaseAuthException and would otherwise get the console message. The too-many-requests
        // case has its own text, and any other FirebaseException shows the no-internet string.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            AppUtils.showSnackbar(viewModel.host.rootLayout, "Invalid phone number.");
        } else if (e instanceof FirebaseTooManyRequestsException) {
            AppUtils.showSnackbar(viewModel.host.rootLayout, "Your limit has been reached for monthly Quota");
        } else if (e instanceof FirebaseAuthException) {
            AppUtils.showSnackbar(viewModel.host.rootLayout,
                    "This operation is not allowed. You must enable this service in the console.");
        } else {
            AppUtils.showSnackbar(viewModel.host.rootLayout, viewModel.context.getResources().
                    getString(R.string.error_msg_no_internet));
        }
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        Log.d("SignUpViewModel", "onCodeSent:" + verificationId);
        // Each new code, resends included, replaces the previous id and token stored on the
        // presenter.
        viewModel.verificationId = verificationId;
        viewModel.resendToken = token;
        if (viewModel.progressDialog != null) {
            viewModel.progressDialog.dismiss();
        }
        Context context = viewModel.context;
        // Build the verification code dialog once and reuse it
        if (viewModel.otpDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
            builder.cancelable(false);
            builder.customView(R.layout.dialog_verification_code, false);
            viewModel.otpDialog = builder.build();
            viewModel.cancelButton = (CustomTextView) viewModel.otpDialog.getCustomView().findViewById(R.id.btn_cancel);
            viewModel.codeInput = (CustomEditText) viewModel.otpDialog.getCustomView().findViewById(R.id.et_verify_code);
            viewModel.verifyButton = (CustomTextView) viewModel.otpDialog.getCustomView().findViewById(R.id.btn_verify);
            viewModel.resendButton = (CustomTextView) viewModel.otpDialog.getCustomView().findViewById(R.id.tv_send_code);
            viewModel.cancelButton.setOnClickListener(viewModel);
            viewModel.verifyButton.setOnClickListener(viewModel);
            viewModel.resendButton.setOnClickListener(viewModel);
        }
        // Runs on every code sent, resends included. The countdown restarts from 30000 ms with its
        // first tick one second later, and any earlier entry is cleared from the code field before
        // the dialog shows.
        if (viewModel.otpDialog != null) {
            viewModel.stopCountdown();
            viewModel.setResendEnabled(true);
            viewModel.resendMillisLeft = 30000;
            viewModel.handler.postDelayed(viewModel.countdownTask, 1000L);
            viewModel.codeInput.setText("");
            viewModel.otpDialog.show();
        }
    }
}
