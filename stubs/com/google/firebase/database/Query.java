// Stand-in for the Firebase Realtime Database SDK's Query class, written for this app.
// Each read loads the local JSON file (system property "firebase.database.file") afresh, finds the
// data at this path and hands a DataSnapshot to the listener later, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class Query {

    public static final String FILE_PROPERTY = "firebase.database.file";

    final String databaseUrl;
    final String path;
    final String orderByChildKey;

    Query(String databaseUrl, String path, String orderByChildKey) {
        this.databaseUrl = databaseUrl;
        this.path = path == null ? "" : path;
        this.orderByChildKey = orderByChildKey;
    }

    /** Children of the result come ordered by the value of their child named key. */
    public Query orderByChild(String key) {
        return new Query(databaseUrl, path, key);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    /** Delivers the current value once; later changes to the file are not followed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    private void deliver(final ValueEventListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        final DataSnapshot snapshot;
        try {
            snapshot = read();
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Could not read database file: " + e);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(error);
                }
            });
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private DataSnapshot read() throws Exception {
        String fileName = System.getProperty(FILE_PROPERTY);
        if (fileName == null || fileName.isEmpty()) {
            throw new IllegalStateException("system property " + FILE_PROPERTY + " is not set");
        }
        JsonElement root;
        try (Reader reader = new InputStreamReader(new FileInputStream(fileName), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader);
        }
        if (!root.isJsonObject()) {
            throw new IllegalStateException(fileName + " does not hold a JSON object");
        }

        // A database URL missing from the file is an empty database.
        JsonElement node = root.getAsJsonObject().get(databaseUrl);
        String key = null;
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            key = segment;
            node = childOf(node, segment);
        }
        return new DataSnapshot(key, node, orderByChildKey);
    }

    static JsonElement childOf(JsonElement node, String key) {
        if (node == null) {
            return null;
        }
        if (node.isJsonObject()) {
            return node.getAsJsonObject().get(key);
        }
        if (node.isJsonArray()) {
            try {
                int index = Integer.parseInt(key);
                if (index >= 0 && index < node.getAsJsonArray().size()) {
                    return node.getAsJsonArray().get(index);
                }
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
