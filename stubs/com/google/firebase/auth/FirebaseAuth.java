package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Authentication (firebase-auth is not served; see README): signs in with a
 * phone credential only when its code is the one PhoneAuthProvider sent for that verification.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // The code is checked here and the task is complete at once, while Firebase checks it on
        // its servers.
        if (PhoneAuthProvider.getInstance().accepts(credential)) {
            return Tasks.forResult(new AuthResult(credential.phoneNumber));
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
    }
}
