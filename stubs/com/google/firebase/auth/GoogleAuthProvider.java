// Stand-in for Firebase Authentication's GoogleAuthProvider, written for this app: turns Google
// tokens into an AuthCredential for FirebaseAuth.signInWithCredential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential();
    }
}
