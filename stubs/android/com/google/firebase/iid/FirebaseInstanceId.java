package com.google.firebase.iid;

/**
 * Stand-in for Firebase's FirebaseInstanceId: holds the push token the host last delivered to
 * FirebaseInstanceIdService (null before any).
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
