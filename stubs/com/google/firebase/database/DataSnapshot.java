// Stand-in for the Firebase Realtime Database (not served): what a path holds at read time.
package com.google.firebase.database;

public class DataSnapshot {
    private final FirebaseDatabase database;
    private final String path;

    DataSnapshot(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(database, path + "/" + key);
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(database.values.get(path));
    }
}
