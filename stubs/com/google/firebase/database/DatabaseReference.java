// Stand-in for the Firebase Realtime Database SDK's DatabaseReference class, written for this app.
// A reference is a database URL plus a '/'-separated path; reads come from the local JSON file
// (system property "firebase.database.file"), see Query.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String databaseUrl, String path) {
        super(databaseUrl, path, null);
    }

    public DatabaseReference child(String pathString) {
        if (path.isEmpty()) {
            return new DatabaseReference(databaseUrl, pathString);
        }
        return new DatabaseReference(databaseUrl, path + "/" + pathString);
    }
}
