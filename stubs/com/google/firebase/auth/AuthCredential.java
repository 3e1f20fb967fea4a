// Stand-in for Firebase Authentication's AuthCredential, written for this app: the credential
// handed to FirebaseAuth.signInWithCredential; sign-in never succeeds here, so it carries nothing.
package com.google.firebase.auth;

public class AuthCredential {

    AuthCredential() {
    }
}
