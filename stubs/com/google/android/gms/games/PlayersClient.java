// Stand-in for Google Play Games Services' PlayersClient, written for this app: no player is
// signed in, so asking for the current player fails.
package com.google.android.gms.games;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    PlayersClient() {
    }

    /** Returns an already failed task: no player is signed in. */
    public Task<Player> getCurrentPlayer() {
        return Tasks.forException(new Exception("Not signed in: Play Games sign-in is not available"));
    }
}
