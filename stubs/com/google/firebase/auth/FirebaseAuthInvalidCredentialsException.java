package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's wrong-code or bad-number error (see FirebaseAuth).
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    /**
     * Firebase's constructor also takes an error code.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
