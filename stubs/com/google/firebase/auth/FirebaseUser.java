package com.google.firebase.auth;

/** Stand-in for firebase-auth's signed-in user (no registry serves firebase-auth). */
public abstract class FirebaseUser {
}
