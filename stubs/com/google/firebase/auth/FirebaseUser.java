// Stand-in for Firebase Authentication's FirebaseUser, written for this app: the signed-in user
// type; nobody is ever signed in here, so it has no members.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
