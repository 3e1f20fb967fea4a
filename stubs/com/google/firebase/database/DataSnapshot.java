// Stand-in for the Firebase Realtime Database SDK's DataSnapshot class, written for this app.
// Wraps a piece of the local JSON file (system property "firebase.database.file"); values are
// mapped onto Java types with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;
    private final String orderByChildKey;

    DataSnapshot(String key, JsonElement value, String orderByChildKey) {
        this.key = key;
        this.value = value;
        this.orderByChildKey = orderByChildKey;
    }

    /** False when there is no data here (null, or an empty object or array, as the server stores none). */
    public boolean exists() {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonObject()) {
            return value.getAsJsonObject().size() > 0;
        }
        if (value.isJsonArray()) {
            return value.getAsJsonArray().size() > 0;
        }
        return true;
    }

    /** Maps the value onto String, Boolean, Long, Integer, Double or a bean; null when there is none. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(value, valueType);
    }

    /** One snapshot per child, in file order, or ordered by the child key given to orderByChild. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    children.add(new DataSnapshot(entry.getKey(), entry.getValue(), null));
                }
            }
        } else if (value != null && value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (!array.get(i).isJsonNull()) {
                    children.add(new DataSnapshot(String.valueOf(i), array.get(i), null));
                }
            }
        }
        if (orderByChildKey != null) {
            Collections.sort(children, new Comparator<DataSnapshot>() {
                @Override
                public int compare(DataSnapshot a, DataSnapshot b) {
                    int result = compareValues(a.orderValue(orderByChildKey), b.orderValue(orderByChildKey));
                    return result != 0 ? result : a.key.compareTo(b.key);
                }
            });
        }
        return children;
    }

    private JsonElement orderValue(String childKey) {
        JsonElement v = Query.childOf(value, childKey);
        return (v == null || v.isJsonNull()) ? null : v;
    }

    // Missing first, then numbers ascending, then other values by their text.
    private static int compareValues(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        boolean aNumber = a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber();
        boolean bNumber = b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber();
        if (aNumber && bNumber) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        if (aNumber != bNumber) {
            return aNumber ? -1 : 1;
        }
        return a.toString().compareTo(b.toString());
    }
}
