// Stand-in for Google Play Games Services' AuthenticationResult, written for this app: whether the
// player is signed in to Play Games.
package com.google.android.gms.games;

public class AuthenticationResult {

    private final boolean authenticated;

    AuthenticationResult(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }
}
