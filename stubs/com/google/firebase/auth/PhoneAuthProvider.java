package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Authentication's phone verification (see FirebaseAuth; no SMS can be sent
 * here). verifyPhoneNumber "sends" a fresh six-digit code for the number: it is logged under the
 * tag PhoneAuthProvider and readable through sentCode, and only that code verifies. A number that
 * is not "+" and digits fails verification as an invalid credential.
 */
public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> numbers = new HashMap<>();
    private final Map<String, String> lastCodeByNumber = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode, INSTANCE.numbers.get(verificationId));
    }

    /**
     * The last code sent to phoneNumber, or null when none was sent.
     */
    public synchronized String sentCode(String phoneNumber) {
        return lastCodeByNumber.get(phoneNumber);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    /**
     * Ignores timeout, unit, activity and token and never calls onVerificationCompleted, while
     * Firebase sends a real SMS, may verify automatically, and honours the timeout and resend
     * token.
     */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks, ForceResendingToken token) {
        Handler main = new Handler(Looper.getMainLooper());
        // The number is judged here by this pattern alone, while Firebase judges it on its
        // servers.
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) {
            main.post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("Invalid phone number.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            codes.put(verificationId, code);
            numbers.put(verificationId, phoneNumber);
            lastCodeByNumber.put(phoneNumber, code);
        }
        Log.i("PhoneAuthProvider", "verification code for " + phoneNumber + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    synchronized boolean accepts(PhoneAuthCredential credential) {
        String code = codes.get(credential.verificationId);
        return code != null && code.equals(credential.smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(com.google.firebase.FirebaseException e);
    }
}
