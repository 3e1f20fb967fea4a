// Stand-in for Google Play Games Services' GamesSignInClient, written for this app: reports that
// the player is not signed in.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesSignInClient {

    GamesSignInClient() {
    }

    /** Returns an already successful task whose result says "not authenticated". */
    public Task<AuthenticationResult> isAuthenticated() {
        return Tasks.forResult(new AuthenticationResult(false));
    }
}
