/*
 * Keeps the verification id, SMS code and phone number in package fields with no getters, unlike
 * Firebase's class, which offers getSmsCode().
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's phone credential (see FirebaseAuth).
 */
public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;
    final String phoneNumber;

    PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
    }
}
