package com.google.firebase.auth;

/**
 * Stand-in for firebase-auth, which no registry serves: a sign-in service with which no user is
 * ever signed in.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** No user is signed in. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
