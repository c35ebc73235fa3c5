// Part of the Realtime Database stand-in (see FirebaseDatabase): turns what the app writes into the
// stored tree and back, as the real library's class mapper does. A POJO becomes a map of its public
// getters (getX/isX -> "x") and public fields; reading fills a new instance through setters
// (setX) or public fields of the same name. ServerValue.TIMESTAMP becomes the current time.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

class ValueMapper {

    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        // Takes this device's clock, while the real database puts in the server's time when the
        // write reaches it.
        if (value.equals(ServerValue.TIMESTAMP)) return System.currentTimeMillis();
        Map<String, Object> tree = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putIfSet(tree, String.valueOf(entry.getKey()), toTree(entry.getValue()));
            }
        } else {
            try {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length > 0
                            || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) continue;
                    String property = Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1);
                    putIfSet(tree, property, toTree(method.invoke(value)));
                }
                for (Field field : value.getClass().getFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || tree.containsKey(field.getName())) continue;
                    putIfSet(tree, field.getName(), toTree(field.get(value)));
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Failed to serialize " + value.getClass().getName() + ": " + ex);
            }
        }
        return tree.isEmpty() ? null : tree;
    }

    private static void putIfSet(Map<String, Object> tree, String key, Object value) {
        if (value != null) tree.put(key, value);
    }

    static Object fromTree(Object tree, Class<?> type) {
        if (tree == null) return null;
        if (type.isAssignableFrom(LinkedHashMap.class)) return copy(tree);
        if (tree instanceof Number) {
            Number number = (Number) tree;
            if (type == Long.class || type == long.class) return number.longValue();
            // Wraps silently on overflow; the real mapper throws a DatabaseException for a stored
            // number outside the 32-bit int range.
            if (type == Integer.class || type == int.class) return number.intValue();
            if (type == Double.class || type == double.class) return number.doubleValue();
            if (type == Float.class || type == float.class) return number.floatValue();
        }
        if (type.isInstance(tree) || (type == boolean.class && tree instanceof Boolean)) return tree;
        if (!(tree instanceof Map)) {
            throw new DatabaseException("Failed to convert value of type " + tree.getClass().getName() + " to " + type.getName());
        }
        try {
            Object object = type.getConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) tree).entrySet()) {
                String name = (String) entry.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method method = null;
                for (Method candidate : type.getMethods()) {
                    if (candidate.getName().equals(setter) && candidate.getParameterTypes().length == 1) method = candidate;
                }
                if (method != null) {
                    method.invoke(object, fromTree(entry.getValue(), method.getParameterTypes()[0]));
                } else {
                    try {
                        Field field = type.getField(name);
                        field.set(object, fromTree(entry.getValue(), field.getType()));
                    } catch (NoSuchFieldException ignored) {
                        // like the real mapper, a property the class does not have is skipped
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException ex) {
            throw new DatabaseException("Failed to deserialize to " + type.getName() + ": " + ex);
        }
    }

    // A deep copy that keeps the order of the maps; leaves are immutable.
    static Object copy(Object tree) {
        if (!(tree instanceof Map)) return tree;
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) tree).entrySet()) copy.put((String) entry.getKey(), copy(entry.getValue()));
        return copy;
    }
}
