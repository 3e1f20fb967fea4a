// Stand-in for the Firebase Realtime Database SDK's FirebaseDatabase class, written for this app.
// There is no server: reads are answered from the local JSON file named by the system property
// "firebase.database.file", whose top-level object maps each database URL to that database's tree.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final String url;

    private FirebaseDatabase(String url) {
        this.url = url;
    }

    /** One instance per database URL. The URL is the key looked up at the top of the JSON file. */
    public static synchronized FirebaseDatabase getInstance(String url) {
        String key = url;
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        FirebaseDatabase db = instances.get(key);
        if (db == null) {
            db = new FirebaseDatabase(key);
            instances.put(key, db);
        }
        return db;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(url, path);
    }
}
