// Stand-in for Google Play Games Services' PlayGamesSdk, written for this app: there is no Play
// Games service to set up, so initialize does nothing.
package com.google.android.gms.games;

import android.content.Context;

public final class PlayGamesSdk {

    private PlayGamesSdk() {
    }

    public static void initialize(Context context) {
    }
}
