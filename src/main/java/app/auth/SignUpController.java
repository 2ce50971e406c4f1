/*
 * Drives sign-up in three stages. First, a check-user result (request code 10014) starts Firebase
 * phone verification unless its code is "200". Second, the code dialog built by
 * SignUpPhoneCallbacks reports its buttons to onClick. Third, after Firebase sign-in succeeds, a
 * sign-up call (request code 10001) sends the verified number, name and password from binding.
 * Progress, dialog widgets, verification id, resend token and countdown are fields shared with
 * SignUpPhoneCallbacks. context must be an Activity, and binding and listener must be set before
 * these callbacks run.
 */
package app.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiResponseListener;
import app.databinding.RegisterBinding;
import app.ui.util.AppUtils;
import pk.valletia.gov.motorwayhumsafar.R;
import pk.valletia.gov.motorwayhumsafar.api.response.ServerResponse;
import pk.valletia.gov.motorwayhumsafar.api.response.login.LoginResponse;
import pk.valletia.gov.motorwayhumsafar.widget.CustomEditText;
import pk.valletia.gov.motorwayhumsafar.widget.CustomTextView;

/**
 * Screen Controller for the SignUp layout
 */
public class SignUpController implements ScreenPresenter, ApiResponseListener, View.OnClickListener {

    public boolean passwordShown = false;
    /**
     * Used by RegisterConfirmPasswordToggleListener as the password-visibility flag; true means
     * shown in plain text.
     */
    public boolean confirmPasswordShown = false;
    public Context context;
    public RegisterBinding binding;
    public ProgressDialog progressDialog;
    public SignUpListener listener;
    public MaterialDialog otpDialog;
    public CustomEditText codeInput;
    public CustomTextView verifyButton;
    public CustomTextView cancelButton;
    public CustomTextView resendButton;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public boolean verifying;
    /**
     * Milliseconds left before resend is allowed. countdownTask lowers it by 1000 per tick, and
     * stopCountdown resets it to 30000.
     */
    public int resendMillisLeft = 0;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the controller.
     */
    public Handler handler = new Handler();
    /**
     * The full number used by verifyPhoneNumber for the first send and for resends, and sent as
     * mobile_number at sign-up.
     */
    public String phoneNumber = "";
    public FirebaseAuth auth;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneCallbacks;
    /**
     * Reposts itself before updating, so it keeps ticking each second until stopCountdown removes
     * it. From 30000, the first tick leaves 29000 and shows "Resend Code in 00:29". The thirtieth
     * tick reaches 0, re-enables the button and stops the chain.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            resendMillisLeft -= 1000;
            if (resendMillisLeft <= 0) {
                setResendEnabled(false);
                stopCountdown();
            } else if (resendButton != null) {
                resendButton.setText("Resend Code in " + DateUtils.formatElapsedTime(resendMillisLeft / 1000));
            }
        }
    };

    /**
     * Default Constructor
     *
     * @param context The activity context
     */
    public SignUpController(Context context) {
        this.context = context;
        new androidx.databinding.ObservableInt(0);
        auth = FirebaseAuth.getInstance();
        // One callbacks instance serves the first send and every resend.
        phoneCallbacks = new SignUpPhoneCallbacks(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the three buttons of the code dialog, whose views SignUpPhoneCallbacks binds to
        // this listener. Cancel also stops the countdown, so no tick runs against a hidden dialog.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (otpDialog != null && otpDialog.isShowing()) {
                    stopCountdown();
                    otpDialog.dismiss();
                }
                break;
            case R.id.btn_verify:
                // An empty code is rejected on the field itself. Any non-empty text is paired with
                // verificationId and left for Firebase to accept or reject.
                if (!codeInput.getText().toString().equalsIgnoreCase("")) {
                    AppUtils.hideKeyboard(context, codeInput);
                    String otpCode = verificationId;
                    String code = codeInput.getText().toString();
                    showProgress("Verifying phone number...", 100);
                    signInWithCredential(PhoneAuthProvider.getCredential(otpCode, code));
                } else {
                    codeInput.setError("Enter verification code");
                    codeInput.requestFocus();
                }
                break;
            case R.id.tv_send_code:
                String number = phoneNumber;
                PhoneAuthProvider.ForceResendingToken token = resendToken;
                showProgress("Sending code again...", 100);
                // Passing resendToken asks Firebase to force a new code for the same number. The
                // result comes back through onCodeSent, which restarts the countdown.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60L, TimeUnit.SECONDS, (Activity) context,
                        phoneCallbacks, token);
                break;
        }
    }

    /**
     * Dismiss progress dialog
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * SignIn with the acquired credential
     */
    public void signInWithCredential(PhoneAuthCredential authCredential) {
        AppUtils.hideKeyboard((Activity) context);
        // The completion listener is scoped to the Activity. On success, both dialogs close and
        // the sign-up request goes out as 10001, answered in onSuccess or onFailure. On failure,
        // the progress dialog closes and only an invalid-credential error reaches the user; other
        // errors are just logged.
        auth.signInWithCredential(authCredential).addOnCompleteListener((Activity) context, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Log.d("SignUpViewModel", "signInWithCredential:success");
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (otpDialog != null && otpDialog.isShowing()) {
                        otpDialog.dismiss();
                    }
                    String phoneNo = phoneNumber;
                    Map<String, String> bodyParams = AppUtils.getRequestParams(context, false);
                    bodyParams.put("mobile_number", phoneNo);
                    bodyParams.put("name", binding.nameEdit.getText().toString());
                    bodyParams.put("password", binding.passwordEdit.getText().toString());
                    AppUtils.hideKeyboard((Activity) context);
                    showProgress("Signing Up...", 100);
                    new ApiClient(context).apiService.signUp(AppUtils.getAuthHeaders(),
                            bodyParams).enqueue(new ApiCallback<>(SignUpController.this,
                            10001, context));
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Log.w("SignUpViewModel", "signInWithCredential:failure", task.getException());
                    if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                        AppUtils.showSnackbar(binding.bottomLayout, "Please enter valid code");
                    }
                }
            }
        });
    }

    /**
     * Show the progressDialog with given message and maxProgress
     *
     * @param message     The message to display in dialog
     * @param maxProgress The maximum value for the progress
     */
    public final void showProgress(String message, int maxProgress) {
        // One dialog is reused for every step, so a call while it is already showing only swaps
        // the message, for example from "Verifying phone number..." to "Signing Up...".
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Only sign-up (10001) and check-user (10014) failures reach the listener, both passed to
        // onResponse unchanged.
        if (serverResponse.getRequestCode() == 10001) {
            listener.onResponse(serverResponse);
        }
        if (serverResponse.getRequestCode() == 10014) {
            listener.onResponse(serverResponse);
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        // A 10001 success is cast to LoginResponse, so the sign-up reply must be one.
        if (serverResponse.getRequestCode() == 10001) {
            listener.onLoginResponse((LoginResponse) serverResponse);
        }
        if (serverResponse.getRequestCode() == 10014) {
            dismissProgress();
            // Any code other than "200", compared ignoring case, starts verification: for example
            // "404" shows a progress dialog and sends a code to phoneNumber, while "200" goes to
            // listener.onResponse. No resend token is passed on this first send.
            if (!serverResponse.getCode().equalsIgnoreCase("200")) {
                showProgress("Sending verification code...", 100);
                String number = phoneNumber;
                PhoneAuthProvider.getInstance().verifyPhoneNumber(number, 60L, TimeUnit.SECONDS, (Activity) context,
                        phoneCallbacks);
            } else {
                listener.onResponse(serverResponse);
            }
        }
    }

    /**
     * Passing true disables the button and turns it light grey; passing false enables it in
     * txt_app colour. Either way the label resets to "Resend Code". onCodeSent passes true to lock
     * resend during the countdown, countdownTask passes false when it ends, and nothing happens
     * before the dialog exists.
     */
    public final void setResendEnabled(boolean disable) {
        if (resendButton != null) {
            resendButton.setEnabled(!disable);
            resendButton.setClickable(!disable);
            resendButton.setTextColor(disable ? context.getResources().getColor(R.color.light_grey) :
                    context.getResources().getColor(R.color.txt_app));
            resendButton.setText("Resend Code");
        }
    }

    /**
     * Removes any pending tick and resets the time to 30000 ms, so a restart begins from the full
     * time and never leaves a second chain of ticks posted.
     */
    public void stopCountdown() {
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            resendMillisLeft = 30000;
        }
    }

    /**
     * Callback interface for sign-up results
     */
    public interface SignUpListener {
        void onResponse(ServerResponse serverResponse);

        void onLoginResponse(LoginResponse serverResponse);
    }
}
