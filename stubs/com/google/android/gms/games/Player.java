// Stand-in for Google Play Games Services' Player, written for this app: the signed-in player
// type; nobody is ever signed in here, so it has no members.
package com.google.android.gms.games;

public interface Player {
}
