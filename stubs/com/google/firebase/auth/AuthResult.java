// Stand-in for Firebase Authentication's AuthResult, written for this app: the result type of a
// sign-in task; no sign-in ever succeeds here, so it has no members.
package com.google.firebase.auth;

public interface AuthResult {
}
