package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-in result (see FirebaseAuth): the verified number.
 */
public class AuthResult {
    /**
     * Firebase's AuthResult is an interface exposing the signed-in user, not a number.
     */
    public final String phoneNumber;

    AuthResult(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
