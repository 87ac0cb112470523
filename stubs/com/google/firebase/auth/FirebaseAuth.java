// Stand-in for Firebase Authentication (firebase-auth); the app only takes the shared instance.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
