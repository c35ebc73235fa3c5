// Stand-in for the Realtime Database's Query (see FirebaseDatabase): children ordered by the value
// at a child path (missing, false, true, numbers, strings, then maps; ties by key), or by key, and
// the last n of them. Listeners are called on the main looper, as the real library calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final List<String> path;
    private final List<String> orderBy;
    private final int limitToLast;

    Query(List<String> path, List<String> orderBy, int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String path) {
        return new Query(this.path, segments(null, path), limitToLast);
    }

    public Query limitToLast(int limit) {
        // A limit of zero or less is kept here and means no limit; the real library throws
        // IllegalArgumentException.
        return new Query(path, orderBy, limit);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object value = FirebaseDatabase.getInstance().read(path);
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
            if (orderBy != null) children.sort((a, b) -> compare(at(a.getValue(), orderBy), at(b.getValue(), orderBy)));
            if (limitToLast > 0 && children.size() > limitToLast) {
                children = children.subList(children.size() - limitToLast, children.size());
            }
            Map<String, Object> ordered = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : children) ordered.put(entry.getKey(), entry.getValue());
            value = ordered;
        }
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value);
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    static List<String> segments(List<String> parent, String path) {
        List<String> result = parent == null ? new ArrayList<>() : new ArrayList<>(parent);
        for (String key : path.split("/")) if (!key.isEmpty()) result.add(key);
        return result;
    }

    private static Object at(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    // Stable sort: equal values keep the key order of the tree.
    private static int compare(Object a, Object b) {
        int byKind = Integer.compare(rank(a), rank(b));
        if (byKind != 0) return byKind;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return (Boolean) value ? 2 : 1;
        if (value instanceof Number) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
