// Stand-in for the Firebase Realtime Database SDK's DatabaseError class, written for this app.
// Given to onCancelled when the local JSON file (system property "firebase.database.file")
// cannot be read or parsed.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
