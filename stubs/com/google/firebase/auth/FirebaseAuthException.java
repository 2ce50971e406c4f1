package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Authentication's error (see FirebaseAuth).
 */
public class FirebaseAuthException extends FirebaseException {
    /**
     * Firebase's constructor also takes an error code.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
