// Stand-in for the Firebase Realtime Database (not served): only the members the app calls. It
// keeps what the app writes in memory for the process, as a tree of maps (String keys in key order;
// leaves String, Long, Double or Boolean; no empty maps).
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private Object root;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Query.segments(null, path));
    }

    // A copy of the tree at path (null when nothing is there).
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return ValueMapper.copy(node);
    }

    // Puts value (a tree; null removes) at path, dropping maps left empty.
    synchronized void write(List<String> path, Object value) {
        root = put(root, path, 0, value);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) map.remove(key);
        else map.put(key, child);
        return map.isEmpty() ? null : map;
    }
}
