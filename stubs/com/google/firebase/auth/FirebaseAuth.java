// Stand-in for Firebase Authentication's FirebaseAuth, written for this app: no sign-in service
// is built in, so nobody is ever signed in and every sign-in attempt fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Returns an already failed task: sign-in is not available, so the user stays signed out. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new Exception("Not signed in: Firebase sign-in is not available"));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    /** Nobody is signed in, so there is nothing to sign out. */
    public void signOut() {
    }
}
