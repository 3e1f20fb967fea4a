// Stand-in for the Firebase Realtime Database SDK's ValueEventListener interface, written for this
// app; the data it receives comes from the local JSON file (system property "firebase.database.file").
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
